package app.core;

/** Helpers for reading composition locals outside a composer. */
public final class PlayerUiHelpers {
    private PlayerUiHelpers() {
    }

    /** The value bundle holds for local, else the local's default. */
    public static Object resolveBindingValue(ComposeBundle bundle, Object local) {
        if (bundle.containsKey(local)) {
            return bundle.get(local);
        }
        return local instanceof CompositionLocal ? ((CompositionLocal) local).defaultValue() : null;
    }

    /**
     * Adds the channel to the favourites, or removes it when it is one already: the state gets a
     * new set and the preferences keep it.
     */
    public static void toggleFavorite(ChannelPreferences preferences, MutableState favorites, String channelId) {
        java.util.LinkedHashSet<String> updated = new java.util.LinkedHashSet<>();
        Object current = favorites.getValue();
        if (current != null) {
            updated.addAll((java.util.Set<String>) current);
        }
        if (!updated.remove(channelId)) {
            updated.add(channelId);
        }
        favorites.setValue(updated);
        preferences.setFavoriteChannels(updated);
    }

    /** Dismisses the daily launch notice: it counts as shown now, and the state hides it. */
    public static void updateDailyLaunchNotice(ChannelPreferences preferences, ObservableState visible) {
        preferences.markDailyNoticeShown();
        visible.setValue(Boolean.FALSE);
    }
}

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

    /**
     * Asks the ads controller for a rewarded ad (DeferredBlock kind 2 once the ad is available).
     * The reward starts the ad-free session (EntitlementStore caps it at 8 hours): the entitlement
     * and rewardedUntil states take the new values. When the request ends, StateAction kind 9
     * clears busy and, if no ad was shown, sets reward_not_ready. The source, pager and flag are not
     * read here.
     */
    public static void requestRewardedAd(SourceInfo source, ResourceProvider strings, EntitlementStore store,
            Session session, Session fallback, MutableState entitlement, MutableState busy, MutableState message,
            Counter2 pager, MutableLongState rewardedUntil, boolean enabled) {
        Session holder = session != null && session.controller != null ? session : fallback;
        RewardRequest request = new RewardRequest(() -> {
            startRewardedSession(store, entitlement, rewardedUntil);
            return kotlin.Unit.INSTANCE;
        }, new StateAction(strings, busy, message, 9));
        if (holder == null || holder.controller == null) {
            request.complete(false);
        } else {
            holder.controller.requestRewarded(request);
        }
    }

    /**
     * A reward earned: the ad-free session starts (EntitlementStore caps it at 8 hours); the
     * entitlement and rewardedUntil states, when given, take the new values.
     */
    public static void startRewardedSession(EntitlementStore store, MutableState entitlement, MutableLongState rewardedUntil) {
        long now = System.currentTimeMillis();
        store.setRewardedUntil(now + EntitlementStore.MAX_REWARDED_MS);
        if (entitlement != null) {
            entitlement.setValue(store.getEntitlement(now));
        }
        if (rewardedUntil != null) {
            rewardedUntil.setValue(store.getRewardedUntil());
        }
    }

    /** Dismisses the daily launch notice: it counts as shown now, and the state hides it. */
    public static void updateDailyLaunchNotice(ChannelPreferences preferences, ObservableState visible) {
        preferences.markDailyNoticeShown();
        visible.setValue(Boolean.FALSE);
    }

    /** Sets a boolean state (the library's busy flag). */
    public static void setActiveFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /** Sets a boolean state (the library's "index failed" flag). */
    public static void setCompletedFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /** A boolean state's value (the library's refresh-requested flag). */
    public static boolean readUnlockFlag(androidx.compose.runtime.MutableState state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    /** A boolean state's value (the library's ready flag). */
    public static boolean readPromptFlag(androidx.compose.runtime.MutableState state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    /**
     * The channels without those the preferences mark as temporarily unavailable, in order; all of
     * them when the player settings show unavailable channels.
     */
    public static java.util.List filterAvailableChannels(ChannelPreferences preferences, java.util.List channels) {
        if (preferences.getPlayerSettings().showUnavailableChannels) {
            return new java.util.ArrayList(channels);
        }
        java.util.Set unavailable = preferences.getTemporarilyUnavailableChannels();
        java.util.List available = new java.util.ArrayList();
        for (Object item : channels) {
            if (!unavailable.contains(((Channel) item).id)) {
                available.add(item);
            }
        }
        return available;
    }

    /**
     * Shows the placeholder logo, then the portal's branding logo once it has downloaded (kept
     * when there is none or it fails).
     */
    public static void loadBrandingLogo(android.widget.ImageView view, android.content.Context context, int placeholderRes) {
        view.setImageResource(placeholderRes);
        String url = com.inmobi.cmp.ChoiceCmp.g.portalConfig.getBrandingLogo();
        if (url == null || url.isEmpty()) {
            return;
        }
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                android.graphics.Bitmap logo = ApiCall.bitmap(url);
                main.post(() -> view.setImageBitmap(logo));
            } catch (Exception e) {
                // The placeholder stays.
            }
        }, "cmp-logo");
        thread.setDaemon(true);
        thread.start();
    }
}

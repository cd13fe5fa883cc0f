package app.core;

/** Composables and helpers under one merged name; KEY is a composition local the root provides. */
public final class DiscoverOverlay {
    /** The composition local of the root's route navigation (a Function1 of the route); none by default. */
    public static final CompositionKey KEY = new CompositionKey(null);
    /** The overlay's local (KEY) under the name the player tasks read. */
    public static final CompositionKey overlayLocal = KEY;
    /** The overlay's shared configuration; reading it loads this class. */
    public static final OverlayConfig config = new OverlayConfig();

    /** The genre filters of the titles catalog (the genres whose titles the catalog loads by language). */
    public static final java.util.List<Category> categories = java.util.Arrays.asList(
            new Category("anime", "genre_anime"), new Category("kdrama", "genre_kdrama"), new Category("cdrama", "genre_cdrama"));

    private DiscoverOverlay() {
    }

    /** A filter chip: a button with the label, marked when selected, that runs onClick. */
    public static void filterChip(int changed, int defaults, String label, kotlin.jvm.functions.Function0 onClick, Composer composer,
            Modifier modifier, boolean selected) {
        ComposeNode chip = new ComposeNode(ComposeNode.BUTTON);
        chip.text = selected ? "\u2713 " + label : label;
        chip.bold = selected;
        chip.onClick = onClick;
        chip.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        composer.emit(chip);
    }

    /** The title that a random pick opens in the title panel: the picked title itself. */
    public static ContentItem toSelection(ContentItem pick) {
        return pick;
    }

    /**
     * Reads the offline download status of item (of its season and episode, for a series) into
     * state: DownloadWatcher's poll. The caller waits for the download index's answer.
     */
    public static void refresh(android.content.Context context, ContentItem item, Integer season, Integer episode,
            androidx.compose.runtime.MutableState state) throws InterruptedException {
        state.setValue(kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DownloadValidator.fetchDownloadStatus(context, item.getIdentityKey(), season, episode, continuation)));
    }

    /** Sets a boolean state (state.value = value). */
    public static void setFlag(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Adds item to its type's favourites or takes it out (FavoritesChecker.toggleFavorite): favorites
     * gets the type's new list, toggled whether the item is a favourite now.
     */
    public static void toggleFavorite(FavoritesChecker store, MutableState favorites, MutableState toggled,
            ContentItem item) {
        favorites.setValue(store.toggleFavorite(item));
        toggled.setValue(Boolean.valueOf(store.containsKey(item.type, item.key)));
    }
}

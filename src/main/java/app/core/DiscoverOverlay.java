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

    /**
     * Sends command to the web player's page (its window.madflixRemote) after delayMs, with argument
     * when one is given; Kotlin's default form: mask bit 4 gives no argument, bit 8 no delay.
     */
    public static void postToWebView(android.webkit.WebView view, String command, String argument, long delayMs, int mask) {
        String given = (mask & 4) != 0 ? null : argument;
        String script = "window.madflixRemote && window.madflixRemote('" + command + "'" + (given == null ? "" : ", '" + given + "'") + ");";
        view.postDelayed(() -> view.evaluateJavascript(script, null), (mask & 8) != 0 ? 0L : delayMs);
    }

    /**
     * The web player's remote outside the page's navigation mode (WindowCallbackWrapper): a select or
     * play/pause key plays or pauses the page's video on its press (the page's madflixRemote) and its
     * release is taken too, timing noting the key (active while it is down, lastTime its press). Other
     * keys are not taken.
     */
    public static boolean handleKeyNavigation(android.webkit.WebView view, int keyCode, android.view.KeyEvent event,
            NavigationTiming timing) {
        if (!Callback.isSelectKey(event) && keyCode != android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            return false;
        }
        timing.active = event.getAction() == android.view.KeyEvent.ACTION_DOWN;
        if (timing.active && event.getRepeatCount() == 0) {
            timing.lastTime = android.os.SystemClock.elapsedRealtime();
            view.evaluateJavascript("(function(){var v=document.querySelector('video');"
                    + "window.madflixRemote&&window.madflixRemote(v&&v.paused?'play':'pause');})();", null);
        }
        return true;
    }

    /**
     * Asks the web player's page whether its menu comes before its rail; the answer
     * (WebViewResultCallback) sets timing's layout and applies it.
     */
    public static void probeLayout(android.webkit.WebView view, NavigationTiming timing) {
        view.evaluateJavascript("(function(){var m=document.querySelector('nav,[role=menu]');"
                + "var r=document.querySelector('[role=list],.rail');"
                + "return !!m&&(!r||!!(m.compareDocumentPosition(r)&4));})();", new WebViewResultCallback(timing, view));
    }

    /** Tells the web player's page its layout (menufirst or railfirst) through its madflixRemote. */
    public static void applyLayout(android.webkit.WebView view, String layout) {
        postToWebView(view, "layout", layout, 0L, 8);
    }

    /** The title that a random pick opens in the title panel: the picked title itself. */
    public static ContentItem toSelection(ContentItem pick) {
        return pick;
    }

    /**
     * A play pick of item (AnimeDetectionLambda kind 0): the same step as the lambda's kind 1, which
     * records the pick in history and hands result the VideoLink.
     */
    public static void overlayContent(WatchHistoryStore history, ContentItem item, MutableState genre, MutableState result,
            PlaybackStream source, Integer season, Integer episode) {
        new AnimeDetectionLambda(history, item, genre, result, 1).invoke(source, season, episode);
    }

    /** The position (ms) a play pick resumes at: the time its stored history entry has played. */
    public static long durationOf(PlaybackProgress entry) {
        return entry.positionMs;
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

    /**
     * Opens title's panel in its catalog route (movies or series), playing it at once when play is
     * set (Discover's title sheet: Details and Watch).
     */
    public static Object openTitle(ContentItem title, boolean play, kotlin.jvm.functions.Function1 onRouteSelected) {
        MediaBrowseScreen.playPending = play;
        MediaBrowseScreen.pendingPanel.setValue(title);
        return onRouteSelected.invoke(title.type == ContentType.SERIES ? "series" : "movies");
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

    /**
     * The embed player of a web source (VideoSourceScreen): the source's page in a WebView
     * (TitlePlayer.web) in window (else the activity's), resuming at startMs, its clock handed to
     * onProgress, and sent subtitleBundle (the chosen track's cues as JSON) whenever it changes.
     * The rest is carried: the lookup result and the language looked up (which the subtitle sheet
     * shows), the lookup of more languages (onSearchLanguage) and of a chosen language
     * (onLanguageChosen), the page's options and the video player's callbacks.
     */
    public static void webPlayer(String url, android.view.Window window, boolean autoPlayNext, SubtitleTrackResult subtitles,
            String searchingLanguage, String subtitleBundle, kotlin.jvm.functions.Function1 onSearchLanguage,
            kotlin.jvm.functions.Function1 onLanguageChosen, String cloudflareState, String autoPlay, boolean autoPlayOn,
            boolean isDirect, long startMs, kotlin.jvm.functions.Function2 onProgress, kotlin.jvm.functions.Function0 downloadQuality,
            kotlin.jvm.functions.Function1 onError, kotlin.jvm.functions.Function1 onEnded, Composer composer, int changed) {
        TitlePlayer.INSTANCE.web(composer, url, playerWindow(composer, window), subtitleBundle, startMs, onProgress);
    }

    /**
     * The video player of a direct source or, with offlineId, of its downloaded copy
     * (TitlePlayer.video): from startMs, handing onProgress the position and duration, onError a
     * failure and onEnded the duration once it ends; modifier is carried.
     */
    public static void videoPlayer(String url, String offlineId, long startMs, kotlin.jvm.functions.Function2 onProgress,
            kotlin.jvm.functions.Function1 onError, kotlin.jvm.functions.Function1 onEnded, Modifier modifier, Composer composer,
            int changed, int defaults) {
        TitlePlayer.INSTANCE.video(composer, url, startMs, onProgress, onError, onEnded, offlineId);
    }

    /**
     * The player of a title whose key is an akwam: key: here the video player on the source that
     * the playback lookup gave for link, with link's resume position; api is carried.
     */
    public static void akwamPlayer(VideoLink link, CatalogApi api, kotlin.jvm.functions.Function2 onProgress,
            kotlin.jvm.functions.Function1 onError, kotlin.jvm.functions.Function1 onEnded, Composer composer, int changed) {
        TitlePlayer.INSTANCE.video(composer, link.stream.url, link.sizeBytes, onProgress, onError, onEnded, null);
    }

    /** The player of a Dailymotion source: here its embed page in the web player, in window (else the activity's). */
    public static void dailymotionPlayer(String url, android.view.Window window, Composer composer, int changed) {
        TitlePlayer.INSTANCE.web(composer, url, playerWindow(composer, window), null, 0L, (position, duration) -> kotlin.Unit.INSTANCE);
    }

    /** The player of a YouTube source: here its embed page in the web player. */
    public static void youtubePlayer(String url, Composer composer, int changed) {
        dailymotionPlayer(url, null, composer, changed);
    }

    /** window, else the window of the activity that shows composer's host (the players' fullscreen window). */
    private static android.view.Window playerWindow(Composer composer, android.view.Window window) {
        android.app.Activity activity = HlsPlaylists.findActivity(composer.host.getContext());
        return window != null || activity == null ? window : activity.getWindow();
    }

    /** Fullscreen for the embed player's page: landscape, without the system bars. */
    public static void enterFullscreen(android.content.Context context, android.view.Window window, FullscreenState state) {
        android.app.Activity activity = HlsPlaylists.findActivity(context);
        if (!state.active && activity != null) {
            state.savedOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        state.active = true;
        if (window != null) {
            androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView())
                    .hide(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        }
    }

    /** Leaves the embed player's fullscreen: the orientation from before it and the system bars back. */
    public static void exitFullscreen(android.content.Context context, android.view.Window window, FullscreenState state) {
        android.app.Activity activity = HlsPlaylists.findActivity(context);
        if (state.active && activity != null) {
            activity.setRequestedOrientation(state.savedOrientation);
        }
        state.active = false;
        if (window != null) {
            androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView())
                    .show(androidx.core.view.WindowInsetsCompat.Type.systemBars());
        }
    }

    /** Takes view out of its parent, if it has one. */
    public static void detachView(android.view.View view) {
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}

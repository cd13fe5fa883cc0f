/*
 * A zero-argument callback that reloads the Discover feed: it holds every piece of screen state
 * the load needs and, when invoked, hands all of it to DiscoverScreen.loadFeed. The kind decides
 * only the last argument, which is true for every kind except 0; every other field is passed
 * through unchanged.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

/**
 * Discover's reload buttons: kind 0 retries after a failed load, 1 refreshes the empty feed, 2 is the
 * pull to refresh and 3 the header's refresh button; a retry loads, the others refresh the feed.
 */
public final class ReloadAction implements Function0 {
    public final int kind;
    public final ExoPlayer player;
    public final String language;
    public final TaskScope scope;
    public final FeedSource pager;
    public final FeedItem item;
    public final DiscoverRepository store;
    public final MutableState loading;
    public final MutableState refreshing;
    public final MutableState feed;
    public final MutableState config;
    public final MutableState autoplayOff;
    public final MutableState loadFailed;
    public final boolean largeScreen;

    public ReloadAction(int kind, ExoPlayer player, String language, TaskScope scope, FeedSource pager, FeedItem item,
            DiscoverRepository store, MutableState loading, MutableState refreshing, MutableState feed, MutableState config,
            MutableState autoplayOff, MutableState loadFailed, boolean largeScreen) {
        this.kind = kind;
        this.player = player;
        this.language = language;
        this.scope = scope;
        this.pager = pager;
        this.item = item;
        this.store = store;
        this.loading = loading;
        this.refreshing = refreshing;
        this.feed = feed;
        this.config = config;
        this.autoplayOff = autoplayOff;
        this.loadFailed = loadFailed;
        this.largeScreen = largeScreen;
    }

    @Override
    public Object invoke() {
        // For example, kind 0 passes false and kind 3 passes true, while loadFeed receives the
        // same state objects this action was built with.
        DiscoverScreen.loadFeed(scope, loading, refreshing, item, feed, store, largeScreen, language, pager, player, config, autoplayOff,
                loadFailed, kind != 0);
        // Returns Unit because Kotlin's Function0 must return a value even when the callback has
        // no result.
        return kotlin.Unit.INSTANCE;
    }
}

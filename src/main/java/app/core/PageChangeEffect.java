package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

/**
 * Runs when Discover's page or item count changes: the feed is kept with the page (the next visit
 * starts there), and near the end of the held items the next page of the feed is loaded.
 */
public final class PageChangeEffect implements Function2 {
    public final DiscoverRepository store;
    public final FeedSource pager;
    public final MutableState feed;
    /** Loads the feed's next page (ReloadAction kind 0: no refresh). */
    public final ReloadAction loadMore;

    public PageChangeEffect(DiscoverRepository store, FeedSource pager, MutableState feed, MutableState config, TaskScope scope,
            MutableState loading, MutableState refreshing, FeedItem item, boolean largeScreen, String language, ExoPlayer player,
            MutableState autoplayOff, MutableState loadFailed, Object continuation) {
        this.store = store;
        this.pager = pager;
        this.feed = feed;
        this.loadMore = new ReloadAction(0, player, language, scope, pager, item, store, loading, refreshing, feed, config, autoplayOff,
                loadFailed, largeScreen);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        DiscoverFeed held = DiscoverScreen.currentFeed(feed);
        if (held == null || held.cards.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        int page = pager.getCurrentPage();
        store.saveFeed(held, page);
        if (page >= held.cards.size() - 3 && !StringChecks.isBlank(held.nextCursor)) {
            loadMore.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}

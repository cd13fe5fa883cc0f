/*
 * Handles a Watch tap on a feed item in two steps. It records a "watch" preview event through
 * DiscoverScreen.logPreviewEvent with the feed and preview index, then puts the item's content
 * into linkedTitle.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** A Discover page's Watch (or Continue): recorded, and the item's title is linked, which plays it (TitleSheets). */
public final class WatchAction implements Function0 {
    public final DiscoverRepository store;
    public final FeedItem item;
    public final MutableState feed;
    public final MutableIntState previewIndex;
    public final MutableState linkedTitle;

    public WatchAction(DiscoverRepository store, FeedItem item, FeedPreview preview, MutableState feed, FeedItem boundItem,
            MutableIntState previewIndex, MutableState linkedTitle, int kind) {
        this.store = store;
        this.item = item;
        this.feed = feed;
        this.previewIndex = previewIndex;
        this.linkedTitle = linkedTitle;
    }

    @Override
    public Object invoke() {
        // The event is logged before linkedTitle changes, with a null first argument and the
        // values 0L and 0x40 as they stand.
        DiscoverScreen.logPreviewEvent(null, store, feed, previewIndex, "watch", item, 0L, 0x40);
        linkedTitle.setValue(item.content);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Runs one chosen Discover item action. Every kind first logs a preview event for the item through
 * DiscoverScreen. Kind 4 then opens a share chooser, and every other kind puts the item's content
 * into selectedTitle.
 */
package app.core;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

/**
 * A Discover page's item actions: 0 and 2 (the title), 1 (the overview) and 3 (Details) open the
 * title sheet of the item; 4 shares the item's link. Each is recorded as an event of the item.
 */
public final class ItemAction implements Function0 {
    public final FeedItem item;
    public final MutableState selectedTitle;
    public final DiscoverRepository store;
    public final MutableState feed;
    public final MutableIntState previewIndex;
    public final int kind;
    private final android.content.Context context;

    public ItemAction(FeedItem item, MutableState selectedTitle, FeedItem boundItem, DiscoverRepository store, MutableState feed,
            MutableIntState previewIndex, int kind) {
        this.item = item;
        this.selectedTitle = selectedTitle;
        this.store = store;
        this.feed = feed;
        this.previewIndex = previewIndex;
        this.kind = kind;
        // The context is taken from the store, so starting the chooser needs no separate Context
        // argument.
        this.context = store.context;
    }

    public ItemAction(FeedItem item, FeedItem boundItem, DiscoverRepository store, MutableState feed, MutableIntState previewIndex,
            MutableState descriptionItem, int kind) {
        // Passes descriptionItem in the selectedTitle position; with kind 4, invoke only shares,
        // so that state is never written.
        this(item, descriptionItem, boundItem, store, feed, previewIndex, kind);
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            DiscoverScreen.logPreviewEvent(null, store, feed, previewIndex, "share", item, 0L, 0x40);
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.shareUrl);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be an
            // Activity.
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            DiscoverScreen.logPreviewEvent(null, store, feed, previewIndex, "details", item, 0L, 0x40);
            selectedTitle.setValue(item.content);
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function3;

/**
 * The content of Discover's pull-to-refresh box: the vertical pager of the feed. The stand-in's
 * pager shows the current page (DiscoverItemContent), keyed by its title; the keys and the pager state move it.
 */
public final class FeedPageContent implements Function3 {
    public final FeedSource pager;
    public final MutableState feed;
    public final DiscoverItemContent page;

    public FeedPageContent(Context context, ExoPlayer player, ResourceProvider translations, FeedSource pager, FeedItem item,
            FeedPreview preview, DiscoverRepository store, FocusHandle pageFocus, MutableState feed, MutableState config,
            MutableState autoplayOff, MutableState previewPlaying, MutableState previewBuffering, MutableState selectedTitle,
            MutableState linkedTitle, MutableState descriptionItem, MutableState detailsVisible, StateList tracked,
            MutableIntState previewIndex, MutableIntState contentVersion, boolean largeScreen) {
        this.pager = pager;
        this.feed = feed;
        // The pager's key of a page: its card's title (the key PlaybackLoader merges the pages by).
        pager.pageKey = page -> ((FeedItem) DiscoverScreen.currentFeed(feed).cards.get((Integer) page)).content.key;
        this.page = new DiscoverItemContent(context, player, translations, pager, item, preview, store, pageFocus, feed, config,
                autoplayOff, previewPlaying, previewBuffering, selectedTitle, linkedTitle, descriptionItem, detailsVisible, tracked,
                previewIndex, contentVersion, largeScreen);
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        DiscoverFeed held = DiscoverScreen.currentFeed(feed);
        int current = pager.getCurrentPage();
        if (held != null && current < held.cards.size()) {
            ((Composer) composer).startGroup(-1093741218, current);
            page.invoke(BoxScope.INSTANCE, current, composer, 0);
            ((Composer) composer).endGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}

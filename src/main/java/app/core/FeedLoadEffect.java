package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

/** Discover's first effect: the screen takes focus and the feed is loaded (the cached one shows meanwhile). */
public final class FeedLoadEffect implements Function2 {
    public final AccentColor focus;
    /** Loads the feed (ReloadAction kind 0: no refresh). */
    public final ReloadAction load;

    public FeedLoadEffect(AccentColor focus, FeedItem item, DiscoverRepository store, MutableState feed, MutableIntState previewIndex,
            TaskScope scope, MutableState loading, MutableState refreshing, boolean largeScreen, String language, FeedSource pager,
            ExoPlayer player, MutableState config, MutableState autoplayOff, MutableState loadFailed, Object continuation) {
        this.focus = focus;
        this.load = new ReloadAction(0, player, language, scope, pager, item, store, loading, refreshing, feed, config, autoplayOff,
                loadFailed, largeScreen);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        AccentColor.activate(focus);
        load.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Toggles preview playback when the playing page is tapped. autoplayOff flips, the player's
 * playWhenReady is set to the opposite of the new value, and the tap is logged through
 * DiscoverScreen.logPreviewEvent as a "pause" or "resume" event for item, using the current feed
 * and preview index.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

/** A tap on the playing page: the preview pauses (autoplay off for now) or plays again; recorded. */
public final class ScrimClickAction implements Function0 {
    public final ExoPlayer player;
    public final FeedItem item;
    public final DiscoverRepository store;
    public final MutableState feed;
    public final MutableIntState previewIndex;
    public final MutableState autoplayOff;

    public ScrimClickAction(ExoPlayer player, FeedItem item, DiscoverRepository store, MutableState feed, MutableIntState previewIndex,
            MutableState autoplayOff) {
        this.player = player;
        this.item = item;
        this.store = store;
        this.feed = feed;
        this.previewIndex = previewIndex;
        this.autoplayOff = autoplayOff;
    }

    @Override
    public Object invoke() {
        // autoplayOff must hold a Boolean. False (playing) gives pause = true, so the tap stops
        // playback. True gives false, so the tap resumes it.
        boolean pause = !(Boolean) autoplayOff.getValue();
        autoplayOff.setValue(pause);
        player.setPlayWhenReady(!pause);
        DiscoverScreen.logPreviewEvent(item, store, feed, previewIndex, pause ? "pause" : "resume", null, 0L, 0x20);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Runs as a coroutine body. Each time it is invoked, it sets the player's volume from the muted
 * state and lets playback run only when shouldPlay is set and a preview exists.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

/** The preview plays while it should (shouldPlay) and its sound follows the mute switch. */
public final class MuteEffect implements Function2 {
    public final ExoPlayer player;
    public final boolean shouldPlay;
    public final FeedPreview preview;
    public final MutableState muted;

    public MuteEffect(ExoPlayer player, boolean shouldPlay, FeedPreview preview, MutableState muted, Object continuation) {
        this.player = player;
        this.shouldPlay = shouldPlay;
        this.preview = preview;
        this.muted = muted;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        // Volume is 0 when muted holds true and full volume 1 otherwise. The state must hold a
        // Boolean, because a null value fails the unboxing.
        player.setVolume((Boolean) muted.getValue() ? 0f : 1f);
        // Setting playWhenReady to false pauses the player without releasing it, so setting it
        // true again resumes playback.
        player.setPlayWhenReady(shouldPlay && preview != null);
        return kotlin.Unit.INSTANCE;
    }
}

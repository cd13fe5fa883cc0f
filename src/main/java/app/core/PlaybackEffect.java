/*
 * Keeps a preview's player and preloader in step with one autoplay flag: each run pauses or
 * resumes the preloader, and holds the player when autoplay is off.
 */
package app.core;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

/** Previews play only while autoplay is allowed: otherwise the player holds and the preloader pauses. */
public final class PlaybackEffect implements Function2 {
    public final ExoPlayer player;
    public final MediaPreloader preloader;
    public final boolean allowed;

    public PlaybackEffect(ExoPlayer player, MediaPreloader preloader, boolean allowed, DiscoverRepository store, Context context,
            MutableState playing, Object continuation) {
        this.player = player;
        this.preloader = preloader;
        this.allowed = allowed;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        // Set on every run, so a run with allowed true resumes preloading.
        preloader.setPaused(!allowed);
        // Never starts the player; when allowed, its play-when-ready stays as it was.
        if (!allowed) {
            player.setPlayWhenReady(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Acts as the body of a disposable effect. invoke registers a lifecycle observer that keeps
 * resumed in step and pauses the player on ON_PAUSE. It returns the disposer, which removes the
 * observer and tears playback down in a fixed order: stop the player, mark the preloader released,
 * release its cache, release the player, then quit the playback thread.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

/**
 * While Discover is shown: resumed follows the host's lifecycle (previews pause in the background);
 * leaving the screen stops the preview player and releases the preloader.
 */
public final class LifecycleObserverEffect implements Function1 {
    public final Lifecycle lifecycle;
    public final ExoPlayer player;
    public final MediaPreloader preloader;
    public final MutableState resumed;

    public LifecycleObserverEffect(Lifecycle lifecycle, ExoPlayer player, MediaPreloader preloader, ValueState resumed, int kind) {
        this.lifecycle = lifecycle;
        this.player = player;
        this.preloader = preloader;
        this.resumed = (MutableState) resumed;
    }

    @Override
    public Object invoke(Object effectScope) {
        LifecycleEventObserver observer = (owner, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE) {
                resumed.setValue(Boolean.FALSE);
                player.pause();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                resumed.setValue(Boolean.TRUE);
            }
        };
        lifecycle.addObserver(observer);
        return (DisposableEffectResult) () -> {
            lifecycle.removeObserver(observer);
            player.stop();
            // The preloader is flagged released before its cache is released.
            preloader.setReleased(true);
            preloader.getCache().release();
            player.release();
            // The playback thread is quit last, after the player and the cache are released.
            preloader.getPlaybackThread().quitSafely();
        };
    }
}

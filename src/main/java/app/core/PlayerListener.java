/*
 * Lifecycle observer that pauses its ExoPlayer when the observed owner reaches ON_STOP.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

/** Pauses a screen's player when the screen stops. */
public final class PlayerListener implements LifecycleEventObserver {
    public final ExoPlayer player;

    public PlayerListener(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_STOP acts; other events, ON_START included, leave the player as it is, so
        // nothing here resumes playback.
        if (event == Lifecycle.Event.ON_STOP) {
            player.pause();
        }
    }
}

/*
 * Message aimed at a renderer and sent through a playback engine. send may run only once. It posts
 * the message to the engine's handler as what 14. If the engine is released or its playback thread
 * has died, it instead logs a warning and marks the message delivered at once. markDelivered wakes
 * every thread waiting on this object's monitor.
 */
package app.core;

import android.os.Looper;

public final class PlayerMessage {
    public final PlaybackEngine player;
    public final Renderer target;
    public final Looper looper;
    public int type;
    public Object payload;
    public boolean sent;

    public PlayerMessage(PlaybackEngine sender, Renderer target, ActionEvent messageHandler, int initialPositionMs, Looper looper) {
        this.player = sender;
        this.target = target;
        this.looper = looper;
    }

    public final synchronized void markDelivered(boolean accepted) {
        notifyAll();
    }

    public final void send() {
        Preconditions.checkState(!this.sent);
        this.sent = true;
        PlaybackEngine engine = this.player;
        if (engine.released || !engine.playbackLooper.getThread().isAlive()) {
            AppUtils.logWarning("Ignoring messages sent after release.");
            markDelivered(false);
        } else {
            engine.handler.obtainMessage(14, this).sendToTarget();
        }
    }

    /** Called once the target has handled the message (or it was dropped): wakes waiters like markDelivered. */
    public final void markAsProcessed(boolean delivered) {
        markDelivered(delivered);
    }
}

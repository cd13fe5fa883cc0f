/*
 * Zero-argument function bound to a PlaybackSession, where index picks the action. With 0 it draws
 * the session's layer onto its canvas holder; with any other value it invalidates the parent
 * session's layer.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class DeferredAction extends FunctionBase implements Function0 {
    public final int index;
    public final PlaybackSession owner;

    public DeferredAction(PlaybackSession playbackSession, int index) {
        super(0);
        this.index = index;
        this.owner = playbackSession;
    }

    @Override
    public final Object invoke() {
        int kind = this.index;
        Unit unit = Unit.INSTANCE;
        PlaybackSession playbackSession = this.owner;
        switch (kind) {
            case 0:
                CanvasHolder canvasHolder = playbackSession.canvasHolder;
                // Throws a NullPointerException before drawing if no canvas holder is set.
                canvasHolder.getClass();
                playbackSession.draw(canvasHolder, playbackSession.layer);
                return unit;
            default:
                PlaybackSession parentSession = playbackSession.parent;
                // A session without a parent does nothing for this kind and still returns Unit.
                if (parentSession != null) {
                    parentSession.invalidateLayer();
                    return unit;
                }
                return unit;
        }
    }
}

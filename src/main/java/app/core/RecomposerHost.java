package app.core;

import kotlin.coroutines.CoroutineContext;

/** What a window's recompose loop drives: the context it runs in, its scale source x, and one recomposition per frame. */
public abstract class RecomposerHost {
    public final Object x;
    public final CoroutineContext context;

    protected RecomposerHost(Object x, CoroutineContext context) {
        this.x = x;
        this.context = context;
    }

    /** Recomposes and applies changes for the frame at frameTimeNanos. */
    public abstract void recompose(long frameTimeNanos);
}

package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** The context flings run in: Compose's default scroll motion duration scale (factor 1, real time). */
public final class DispatcherHolder {
    /** The context element of a motion duration scale. */
    public static final class MotionScale extends AbstractCoroutineContextElement implements CoroutineContext2 {
        public static final CoroutineContext.Key<MotionScale> KEY = new CoroutineContext.Key<MotionScale>() {
        };

        public final float scaleFactor;

        public MotionScale(float scaleFactor) {
            super(KEY);
            this.scaleFactor = scaleFactor;
        }
    }

    public static final CoroutineContext2 dispatcher = new MotionScale(1.0f);

    private DispatcherHolder() {
    }
}

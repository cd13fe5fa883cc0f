package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Applies scroll deltas along one axis to a scroll target (Compose's ScrollingLogic). */
public final class ScrollLogic {
    public final ScrollTarget target;
    public final AxisSpec axis;

    public ScrollLogic(ScrollTarget target, AxisSpec axis) {
        this.target = target;
        this.axis = axis;
    }

    /**
     * Runs block (a scroll lambda that receives this logic) as one scroll at priority. The UI
     * stand-in has no animation, so the block completes without suspending; one that suspends
     * is an error.
     */
    public void scroll(ScrollPriority priority, Function2 block) {
        Continuation<Object> none = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                throw new IllegalStateException("scroll block resumed after returning");
            }
        };
        if (CoroutineBase.block(block).invoke(this, none) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            throw new IllegalStateException("scroll block suspended");
        }
    }

    /** Scrolls the target by delta; returns the part consumed. */
    public float scrollBy(float delta) {
        return target.dispatchScroll(delta);
    }

    /** The component of an offset along the axis. */
    public float deltaOf(long offset) {
        return axis == AxisSpec.Vertical ? PackedOffset.y(offset) : PackedOffset.x(offset);
    }

    /** delta as an offset along the axis (0 on the other axis). */
    public long packDelta(float delta) {
        return axis == AxisSpec.Vertical ? PackedOffset.of(0f, delta) : PackedOffset.of(delta, 0f);
    }
}

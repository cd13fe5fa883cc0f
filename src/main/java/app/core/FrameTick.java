package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * One frame of an infinite animation: the first frame time is kept in startTime; the play time
 * since then, divided by the duration scale, goes to the animation, and the scale of scope's
 * context is read for the next frame.
 */
public final class FrameTick implements Function1<Long, Object> {
    private final ValueHolder startTime;
    private final InfiniteAnimation animation;
    private final Ref.FloatRef durationScale;
    private final CoroutineScope scope;

    public FrameTick(ValueHolder startTime, InfiniteAnimation animation, Ref.FloatRef durationScale, CoroutineScope scope) {
        this.startTime = startTime;
        this.animation = animation;
        this.durationScale = durationScale;
        this.scope = scope;
    }

    @Override
    public Object invoke(Long frameTimeNanos) {
        if (startTime.value == null) {
            startTime.value = frameTimeNanos;
        }
        long elapsed = frameTimeNanos - (Long) startTime.value;
        float scale = durationScale.element;
        animation.onFrame(scale == 0f ? Long.MAX_VALUE : (long) (elapsed / scale));
        durationScale.element = SuspendSupportKt.durationScaleOf(scope);
        return frameTimeNanos;
    }
}

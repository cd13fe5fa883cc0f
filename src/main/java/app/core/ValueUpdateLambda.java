/*
 * Runs one animation frame per call. The Long argument is a frame time, used as both the start and
 * the current time of a new DataEvent. That event is built from the initial value, the animation's
 * converter and target, and the velocity. AnimationUtils.doFrame then processes the event with
 * scale. The event is written to holder.value only after doFrame returns.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ValueUpdateLambda implements Function1 {
    public final FrameAnimation animation;
    public final FrameState state;
    public final ValueHolder holder;
    public final float scale;
    public final Object initialValue;
    public final FrameVector velocity;
    public final Function1 onFrame;

    public ValueUpdateLambda(ValueHolder holder, Object initialValue, FrameAnimation animation, FrameVector velocity, FrameState state, float scale, Function1 onFrame) {
        this.holder = holder;
        this.initialValue = initialValue;
        this.animation = animation;
        this.velocity = velocity;
        this.state = state;
        this.scale = scale;
        this.onFrame = onFrame;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Long) obj).longValue();
        FrameAnimation animation = this.animation;
        Lazy converter = animation.getConverter();
        Object target = animation.getTargetValue();
        AnimatableWrapper wrapper = new AnimatableWrapper(this.state, 1);
        DataEvent event = new DataEvent(this.initialValue, converter, this.velocity, longValue, target, longValue, wrapper);
        AnimationUtils.doFrame(event, longValue, this.scale, animation, this.state, this.onFrame);
        this.holder.value = event;
        return Unit.INSTANCE;
    }
}

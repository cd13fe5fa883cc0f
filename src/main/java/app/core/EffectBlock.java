package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The effect that moves an animated value to its target (kind 25): the animation jumps to the
 * target's current value (the stand-in's animations jump to their end).
 */
public final class EffectBlock implements Function2 {
    public final ValueProvider target;
    public final AnimatedValue animated;
    public final int kind;

    public EffectBlock(ValueProvider target, AnimatedValue animated, Object continuation, int kind) {
        this.target = target;
        this.animated = animated;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        animated.animatable.value.setValue(target.getValue());
        return Unit.INSTANCE;
    }
}

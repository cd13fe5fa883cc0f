/*
 * Wraps an Animatable as a no-argument function whose every invoke reads the animatable's state
 * afresh instead of returning a captured value.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Reads an animated value's current value (kind 0). */
public final class AnimatableValueGetter implements Function0 {
    public final Animatable animatable;
    public final int kind;

    public AnimatableValueGetter(Animatable animatable, int kind) {
        this.animatable = animatable;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return animatable.value.getValue();
    }
}

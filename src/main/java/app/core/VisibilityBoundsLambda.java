package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The composed modifier of AnimatedVisibility that would keep the bounds of exiting content. The
 * stand-in measures nothing and runs no exit animation, so the modifier is given back unchanged.
 */
public final class VisibilityBoundsLambda implements Function3 {
    public final Function1 visible;
    public final TextHandleConfig transition;

    public VisibilityBoundsLambda(Function1 visible, TextHandleConfig transition) {
        this.visible = visible;
        this.transition = transition;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return modifier;
    }
}

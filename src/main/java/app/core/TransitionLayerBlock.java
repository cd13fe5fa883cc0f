package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The graphics-layer block of an enter/exit transition (alpha, scale, transform origin). The
 * stand-in draws no layers and runs no animations, so applying it changes nothing.
 */
public final class TransitionLayerBlock implements Function1 {
    public final DeferredAnimation alpha;
    public final DeferredAnimation scale;
    public final TextHandleConfig transition;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final DeferredAnimation transformOrigin;

    public TransitionLayerBlock(DeferredAnimation alpha, DeferredAnimation scale, TextHandleConfig transition, EnterTransition enter,
            ExitTransition exit, DeferredAnimation transformOrigin) {
        this.alpha = alpha;
        this.scale = scale;
        this.transition = transition;
        this.enter = enter;
        this.exit = exit;
        this.transformOrigin = transformOrigin;
    }

    @Override
    public Object invoke(Object layerScope) {
        return Unit.INSTANCE;
    }
}

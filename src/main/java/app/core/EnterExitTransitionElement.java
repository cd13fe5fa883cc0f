package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The modifier element that animates content in and out (Compose's EnterExitTransitionElement).
 * The stand-in runs no animations: the element is carried along with what it would animate.
 */
public final class EnterExitTransitionElement extends ModifierElement {
    public final TextHandleConfig transition;
    public final DeferredAnimation sizeAnimation;
    public final DeferredAnimation offsetAnimation;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final Function0 isEnabled;
    public final TransitionLayerBlock layerBlock;

    public EnterExitTransitionElement(TextHandleConfig transition, DeferredAnimation sizeAnimation, DeferredAnimation offsetAnimation,
            EnterTransition enter, ExitTransition exit, Function0 isEnabled, TransitionLayerBlock layerBlock) {
        super("enterExitTransition", transition);
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.enter = enter;
        this.exit = exit;
        this.isEnabled = isEnabled;
        this.layerBlock = layerBlock;
    }
}

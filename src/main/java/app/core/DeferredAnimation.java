package app.core;

/**
 * An animation of one value that a transition would run when it is used (Compose's
 * DeferredAnimation). The stand-in runs no animations: it only records what would be animated.
 */
public final class DeferredAnimation {
    public final TextHandleConfig transition;
    public final TwoWayConverter converter;
    public final String label;

    public DeferredAnimation(TextHandleConfig transition, TwoWayConverter converter, String label) {
        this.transition = transition;
        this.converter = converter;
        this.label = label;
    }
}

package app.core;

/** The scroll distance a running bring-into-view animation is heading for, updated as requests change. */
public final class ScrollAnimationState {
    public float value;
}

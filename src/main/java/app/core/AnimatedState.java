package app.core;

/** An animation state bound to the view (an {@link AnimatedView}) it runs on. */
public final class AnimatedState {
    public final Object view;

    public AnimatedState(AnimatedView view) {
        this.view = view;
    }
}

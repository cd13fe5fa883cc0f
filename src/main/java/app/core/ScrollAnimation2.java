package app.core;

/** A running scroll animation: the scrolling logic it scrolls through. */
public final class ScrollAnimation2 {
    public final FlingState flingState;

    public ScrollAnimation2(FlingState flingState) {
        this.flingState = flingState;
    }
}

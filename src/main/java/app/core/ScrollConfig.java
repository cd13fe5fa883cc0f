package app.core;

/** A scrollable's scrolling logic: its direction and its conversions between deltas and offsets. */
public final class ScrollConfig {
    public final boolean reverseDirection;
    public final FlingState flingState;

    public ScrollConfig(boolean reverseDirection, FlingState flingState) {
        this.reverseDirection = reverseDirection;
        this.flingState = flingState;
    }
}

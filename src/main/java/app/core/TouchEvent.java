package app.core;

/** One pointer's change in an event (Compose's PointerInputChange): its position (packed floats) and whether it is used up. */
public final class TouchEvent {
    public final long position;
    public boolean consumed;
    /** Whether the pointer is down. */
    public boolean pressed = true;

    public TouchEvent(long position) {
        this.position = position;
    }

    public void consume() {
        consumed = true;
    }
}

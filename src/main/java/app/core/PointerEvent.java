package app.core;

/** One pointer change: its time (ms) and whether a handler consumed it. */
public class PointerEvent {
    public final long timestamp;
    public boolean consumed;

    public PointerEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void consume() {
        consumed = true;
    }
}

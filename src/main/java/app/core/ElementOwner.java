package app.core;

/** An element that follows a packed long value (the latest pointer time or position). */
public class ElementOwner {
    public long value;

    public void update(long value) {
        this.value = value;
    }
}

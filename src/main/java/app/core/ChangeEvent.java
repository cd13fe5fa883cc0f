package app.core;

/** A value that changed (an input's new text, say). */
public final class ChangeEvent {
    public final Object value;

    public ChangeEvent(Object value) {
        this.value = value;
    }
}

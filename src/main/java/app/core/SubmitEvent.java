package app.core;

/** A value that was submitted (an input's text when confirmed). */
public final class SubmitEvent {
    public final Object value;

    public SubmitEvent(Object value) {
        this.value = value;
    }
}

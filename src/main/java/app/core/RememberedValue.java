package app.core;

/** A value kept in a slot together with what remembers it (Compose's RememberObserverHolder): the value. */
public final class RememberedValue {
    public final Object value;

    public RememberedValue(Object value) {
        this.value = value;
    }
}

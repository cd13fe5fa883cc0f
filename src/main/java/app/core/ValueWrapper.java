package app.core;

/** A box around one value, handed across an API that takes wrapped objects. */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}

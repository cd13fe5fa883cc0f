package app.core;

/** Creates state values. */
public final class ValueFactory {
    private ValueFactory() {
    }

    /** A new mutable state holding the value. */
    public static ParcelableMutableState create(Object value) {
        return StateFactory.mutableStateOf(value);
    }
}

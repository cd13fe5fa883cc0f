package app.core;

/** Assorted small factories and defaults that several unrelated callers reach under this one name. */
public final class EditorDefaults {
    private EditorDefaults() {
    }

    /** A new state flow that starts at value. */
    public static MutableBoolStateFlow stateOf(Object value) {
        return new MutableBoolStateFlow(value);
    }
}

package app.core;

/** A text field's input session with the keyboard (Compose's TextInputSession): the value the keyboard sees. */
public final class SwappableDispatcher {
    public EditorConfig current;

    /** Tells the keyboard the value changed from old (null if unknown) to value. */
    public void dispatch(EditorConfig old, EditorConfig value) {
        this.current = value;
    }
}

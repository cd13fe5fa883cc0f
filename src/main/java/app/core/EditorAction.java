package app.core;

/** A text field's key command; its ordinal picks the edit that StateAction performs (case 21). */
public final class EditorAction {
    private final int ordinal;

    public EditorAction(int ordinal) {
        this.ordinal = ordinal;
    }

    public int ordinal() {
        return ordinal;
    }
}

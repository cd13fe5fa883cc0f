package app.core;

/** Moves a text field's selection to pointer positions. */
public final class FlowEditor {
    /** The {@link TextFieldState} being edited. */
    public Object editorState;
    public long selectionPosition = -1L;
    public boolean selectionStart;
    public FocusDirection adjustment;

    /** Records the new selection point for the value, where the pointer is. */
    public void applyEdit(TextFieldState.Value value, long position, boolean isStartOfSelection, FocusDirection adjustment) {
        this.selectionPosition = position;
        this.selectionStart = isStartOfSelection;
        this.adjustment = adjustment;
    }
}

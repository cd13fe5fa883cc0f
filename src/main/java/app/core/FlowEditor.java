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

    /** As a field's pointer handler: the field's selection state (a FieldSelectionState). */
    public Object state;
    /** As a pointer event in dispatch: its changes (a Target). */
    public Object target;

    /** Records the new selection end for value where the pointer is (a drag that extends the selection). */
    public void dispatchPointer(EditorConfig value, long position, boolean isStartOfSelection, Errors adjustment) {
        this.selectionPosition = position;
        this.selectionStart = isStartOfSelection;
        if (state instanceof FieldSelectionState) {
            ((FieldSelectionState) state).extendSelectionTo(position);
        }
    }
}

package app.core;

/**
 * A text field's state as its drawing reads it (Compose's LegacyTextFieldState): the laid-out text,
 * the highlighted ranges (states of TextSpan) and the highlight paint and colour.
 */
public final class InputConnectionHolder {
    public TextSelectionHandle layoutResult;
    /** The range a deletion would remove, shown highlighted. */
    public final StateHolder startState = StateFactory.mutableStateOf(new TextSpan(0L));
    /** The range a selection would take, shown highlighted. */
    public final StateHolder endState = StateFactory.mutableStateOf(new TextSpan(0L));
    public final PaintSettings highlightPaint = new PaintSettings();
    public long highlightColor = ColorValue.UNSPECIFIED;

    /** The laid-out text, or null before layout. */
    public TextSelectionHandle selectionHandle() {
        return layoutResult;
    }
}

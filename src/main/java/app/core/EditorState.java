package app.core;

/** What a text field keeps between cursor moves: the column of vertical moves and a pending change. */
public final class EditorState {
    /** The x position vertical moves keep to, or null when none is remembered. */
    public Float desiredX;
    /** A change waiting to be applied, cleared by every cursor move. */
    public Object pending;
}

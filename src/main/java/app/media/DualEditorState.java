/*
 * Pairs two editor sides in a StatePair, always created with false.
 */
package app.media;

public final class DualEditorState {
    public final StatePair state;

    public DualEditorState(StateSide first, StateSide second) {
        this.state = new StatePair(first, second, false);
    }
}

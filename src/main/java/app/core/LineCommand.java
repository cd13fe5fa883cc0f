package app.core;

/** Path command: line to (x, y). */
public final class LineCommand extends PathNode {
    public final float x;
    public final float y;

    public LineCommand(float x, float y) {
        super(false, false);
        this.x = x;
        this.y = y;
    }
}

package app.core;

/** Path command: line by (dx, dy). */
public final class RelativeLineCommand extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeLineCommand(float dx, float dy) {
        super(false, false);
        this.dx = dx;
        this.dy = dy;
    }
}

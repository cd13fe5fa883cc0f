package app.core;

/** Path command: move by (dx, dy). */
public final class RelativeMoveCommand extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeMoveCommand(float dx, float dy) {
        super(false, false);
        this.dx = dx;
        this.dy = dy;
    }
}

package app.core;

/** Path command: move to (x, y). */
public final class MoveCommand extends PathNode {
    public final float x;
    public final float y;

    public MoveCommand(float x, float y) {
        super(false, false);
        this.x = x;
        this.y = y;
    }
}

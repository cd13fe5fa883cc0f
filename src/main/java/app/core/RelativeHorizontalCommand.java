package app.core;

/** Path command: horizontal line by dx. */
public final class RelativeHorizontalCommand extends PathNode {
    public final float dx;

    public RelativeHorizontalCommand(float dx) {
        super(false, false);
        this.dx = dx;
    }
}

package app.core;

/** Path command: vertical line to y. */
public final class VerticalCommand extends PathNode {
    public final float y;

    public VerticalCommand(float y) {
        super(false, false);
        this.y = y;
    }
}

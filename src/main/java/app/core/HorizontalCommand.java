package app.core;

/** Path command: horizontal line to x. */
public final class HorizontalCommand extends PathNode {
    public final float x;

    public HorizontalCommand(float x) {
        super(false, false);
        this.x = x;
    }
}

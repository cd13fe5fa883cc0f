package app.core;

/** Path command: vertical line by dy. */
public final class RelativeVerticalCommand extends PathNode {
    public final float dy;

    public RelativeVerticalCommand(float dy) {
        super(false, false);
        this.dy = dy;
    }
}

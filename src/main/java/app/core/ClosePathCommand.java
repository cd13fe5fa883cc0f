package app.core;

/** Path command: close the current contour. One shared instance. */
public final class ClosePathCommand extends PathNode {
    public static final ClosePathCommand c = new ClosePathCommand();

    private ClosePathCommand() {
        super(false, false);
    }
}

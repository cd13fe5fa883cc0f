package app.core;

/** Path command: cubic curve whose first control point mirrors the previous one, by offsets. */
public final class RelativeReflectiveCubicCommand extends PathNode {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCubicCommand(float dx1, float dy1, float dx2, float dy2) {
        super(true, false);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }
}

package app.core;

/**
 * How a layout node arranges its children, which decides the Android view it becomes: a box is a
 * FrameLayout, a column a vertical LinearLayout, a row a horizontal one.
 */
public class MeasurePolicy {
    public static final int BOX = 0;
    public static final int COLUMN = 1;
    public static final int ROW = 2;

    public final int kind;
    /** Gravity (android.view.Gravity) that the children get, 0 for the default. */
    public final int gravity;
    /** Space between children in dp, 0 for none. */
    public final float spacing;

    public MeasurePolicy(int kind, int gravity, float spacing) {
        this.kind = kind;
        this.gravity = gravity;
        this.spacing = spacing;
    }
}

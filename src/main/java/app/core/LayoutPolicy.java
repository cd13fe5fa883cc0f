package app.core;

/** A box's measure policy under the name the review prompt uses. */
public class LayoutPolicy extends MeasurePolicy {
    public LayoutPolicy(int kind, int gravity, float spacing) {
        super(kind, gravity, spacing);
    }
}

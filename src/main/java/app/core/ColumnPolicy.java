package app.core;

/** A column's measure policy under the name the review prompt uses. */
public class ColumnPolicy extends MeasurePolicy {
    public ColumnPolicy(int gravity, float spacing) {
        super(MeasurePolicy.COLUMN, gravity, spacing);
    }
}

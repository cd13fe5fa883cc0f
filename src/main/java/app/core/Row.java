package app.core;

/** A row's measure policy (Compose's rowMeasurePolicy): a horizontal LinearLayout in the stand-in. */
public final class Row extends MeasurePolicy {
    public Row(int gravity, float spacing) {
        this(MeasurePolicy.ROW, gravity, spacing);
    }

    /** A policy of kind (MeasurePolicy.ROW or COLUMN): RowFactory's answer for a column's arrangement. */
    Row(int kind, int gravity, float spacing) {
        super(kind, gravity, spacing);
    }
}

package app.core;

/** A row's measure policy (Compose's rowMeasurePolicy): a horizontal LinearLayout in the stand-in. */
public final class Row extends MeasurePolicy {
    public Row(int gravity, float spacing) {
        super(MeasurePolicy.ROW, gravity, spacing);
    }
}

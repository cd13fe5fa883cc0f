package app.core;

/** Column layout policies (Compose's columnMeasurePolicy) under the name the app's files call. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /** The policy of a Column with the vertical arrangement and horizontal alignment of its children. */
    public static MeasurePolicy columnMeasurePolicy(ArrangementSpec verticalArrangement, HorizontalAlignmentValue horizontalAlignment, Composer composer, int changed) {
        return new MeasurePolicy(MeasurePolicy.COLUMN, verticalArrangement.gravity | horizontalAlignment.gravity(), verticalArrangement.spacing);
    }
}

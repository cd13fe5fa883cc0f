package app.core;

/** Column measure policies (Compose's columnMeasurePolicy) under the name the review prompt calls. */
public final class ColumnFactory {
    private ColumnFactory() {
    }

    /** A column arranged as arrangement says, its children aligned by alignment. */
    public static ColumnPolicy columnPolicy(ArrangementSpec arrangement, HorizontalAlignmentValue alignment, Composer composer,
            int changed) {
        return new ColumnPolicy(arrangement.gravity | alignment.gravity(), arrangement.spacing);
    }
}

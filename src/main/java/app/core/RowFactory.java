package app.core;

/** Row measure policies and arrangements under the names the walkthrough calls. */
public final class RowFactory {
    private RowFactory() {
    }

    /**
     * The policy of a row arranged as arrangement says, its children aligned by alignment; with a
     * column's arrangement (RoundingUtils.arrangement, as the walkthrough's card and title pass) a
     * column's, its children at the start.
     */
    public static Row create(RowArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        if (arrangement == RoundingUtils.arrangement) {
            return new Row(MeasurePolicy.COLUMN, arrangement.gravity, 0f);
        }
        return new Row(arrangement.gravity | alignment.gravity, arrangement.spacing);
    }

    /** create under the name the home-customisation header calls. */
    public static Row rowPolicy(RowArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return create(arrangement, alignment, composer, changed);
    }

    /** ColumnFactory.columnPolicy under the name the daily reward paywall calls. */
    public static ColumnPolicy columnPolicy(ArrangementSpec arrangement, HorizontalAlignmentValue alignment, Composer composer, int changed) {
        return ColumnFactory.columnPolicy(arrangement, alignment, composer, changed);
    }

    /** Children from the start with space dp between them (Compose's Arrangement.spacedBy(space)). */
    public static RowArrangement spacedBy(float space) {
        return new RowArrangement(android.view.Gravity.START, space);
    }
}

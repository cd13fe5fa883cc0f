package app.core;

/** Compose's Column measure policy under the name the app's files call. */
public final class ColumnHelpers {
    private ColumnHelpers() {
    }

    /** A column policy: children spaced by the arrangement and aligned by horizontalAlignment. */
    public static MeasurePolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return new MeasurePolicy(MeasurePolicy.COLUMN, LayoutSupport.gravityOf(horizontalAlignment),
                LayoutSupport.spacingOf(verticalArrangement));
    }
}

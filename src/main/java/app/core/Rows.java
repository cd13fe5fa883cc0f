package app.core;

/** Compose's Row measure policy under the name the app's files call. */
public final class Rows {
    private Rows() {
    }

    /** A row policy: children spaced by the arrangement and aligned by verticalAlignment. */
    public static MeasurePolicy measurePolicy(Object horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return new MeasurePolicy(MeasurePolicy.ROW, verticalAlignment.gravity, LayoutSupport.spacingOf(horizontalArrangement));
    }
}

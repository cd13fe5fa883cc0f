package app.core;

/** Compose's Box measure policy under the name the app's files call. */
public final class BoxHelpers {
    private BoxHelpers() {
    }

    /** A box policy whose children are placed by contentAlignment. */
    public static MeasurePolicy boxMeasurePolicy(Object contentAlignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(MeasurePolicy.BOX, LayoutSupport.gravityOf(contentAlignment), 0f);
    }
}

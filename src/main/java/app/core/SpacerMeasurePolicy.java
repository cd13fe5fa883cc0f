package app.core;

/** The measure policy of an empty layout: no children, its modifier alone decides its size. */
public final class SpacerMeasurePolicy extends MeasurePolicy {
    public static final SpacerMeasurePolicy INSTANCE = new SpacerMeasurePolicy();

    private SpacerMeasurePolicy() {
        super(BOX, 0, 0f);
    }
}

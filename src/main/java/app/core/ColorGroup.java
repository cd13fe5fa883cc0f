package app.core;

/** Layout policies under the name the app's files call. */
public final class ColorGroup {
    private ColorGroup() {
    }

    /** The policy of a Box whose children sit at alignment. */
    public static MeasurePolicy boxMeasurePolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(MeasurePolicy.BOX, alignment.gravity(), 0f);
    }
}

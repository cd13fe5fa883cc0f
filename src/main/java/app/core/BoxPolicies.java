package app.core;

/** Box measure policies (Compose's rememberBoxMeasurePolicy) under the name the review prompt calls. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    /** The policy of a Box whose children sit at alignment; the stand-in has no min-constraint propagation. */
    public static LayoutPolicy boxPolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(MeasurePolicy.BOX, alignment.gravity(), 0f);
    }

    /** boxPolicy under the name the screen text slots call. */
    public static LayoutPolicy measurePolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        return boxPolicy(alignment, propagateMinConstraints);
    }
}

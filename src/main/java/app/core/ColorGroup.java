package app.core;

/** Layout policies under the name the app's files call. */
public final class ColorGroup {
    private ColorGroup() {
    }

    /** A Box with modifier and no content (the walkthrough's progress segments). */
    public static void box(Modifier modifier, Composer composer, int changed) {
        ComposeNode node = new ComposeNode(ComposeNode.LAYOUT);
        node.policy = new MeasurePolicy(MeasurePolicy.BOX, 0, 0f);
        node.modifier = modifier;
        composer.emit(node, null);
    }

    /** The policy of a Column whose children align horizontally by alignment (from the top). */
    public static MeasurePolicy columnPolicy(HorizontalAlignmentValue alignment, boolean unused) {
        return new MeasurePolicy(MeasurePolicy.COLUMN, android.view.Gravity.TOP | alignment.gravity(), 0f);
    }

    /** The policy of a Box whose children sit at alignment. */
    public static MeasurePolicy columnPolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The policy of a Box whose children sit at alignment, under the name the home-customisation header calls. */
    public static LayoutPolicy boxPolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(MeasurePolicy.BOX, alignment.gravity(), 0f);
    }

    /** The policy of a Box whose children sit at alignment. */
    public static MeasurePolicy boxMeasurePolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(MeasurePolicy.BOX, alignment.gravity(), 0f);
    }
}

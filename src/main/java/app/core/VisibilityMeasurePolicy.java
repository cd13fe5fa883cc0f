package app.core;

/** The layout of AnimatedVisibility content: its children stacked in a box. */
public final class VisibilityMeasurePolicy extends MeasurePolicy {
    public final VisibilityScope scope;

    public VisibilityMeasurePolicy(VisibilityScope scope) {
        super(MeasurePolicy.BOX, 0, 0f);
        this.scope = scope;
    }
}

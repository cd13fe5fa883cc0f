package app.core;

/** A measure target with padding around it (dp). */
public final class PaddedTarget implements MeasureTarget {
    public final MeasureTarget target;
    public final float padding;

    public PaddedTarget(MeasureTarget target, float padding) {
        this.target = target;
        this.padding = padding;
    }
}

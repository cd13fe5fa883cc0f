package app.core;

/** A child's own cross-axis alignment in a row (Compose's CrossAxisAlignment). */
public final class CrossAlignment {
    public final BiasAlign alignment;

    public CrossAlignment(BiasAlign alignment) {
        this.alignment = alignment;
    }
}

package app.core;

/** A row's measure policy as its placement reads it: the vertical alignment of its children. */
public final class AlignmentSource {
    public final BiasAlign alignment;

    public AlignmentSource(BiasAlign alignment) {
        this.alignment = alignment;
    }
}

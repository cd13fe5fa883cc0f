package app.core;

import kotlin.jvm.functions.Function1;

/** The size-change part of a transition: from where it grows or shrinks, the size function, the spec. */
public final class ChangeSize {
    public final AlignmentValue alignment;
    /** Maps the full size (a packed IntSize) to the start or end size. */
    public final Function1 size;
    public final SpringSpec animationSpec;

    public ChangeSize(AlignmentValue alignment, Function1 size, SpringSpec animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }
}

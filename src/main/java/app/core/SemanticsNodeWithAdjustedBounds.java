package app.core;

/** A semantics node with the part of its bounds that nothing covers. */
public final class SemanticsNodeWithAdjustedBounds {
    public final LayoutSemanticsNode semanticsNode;
    public final IntRect adjustedBounds;

    public SemanticsNodeWithAdjustedBounds(LayoutSemanticsNode semanticsNode, IntRect adjustedBounds) {
        this.semanticsNode = semanticsNode;
        this.adjustedBounds = adjustedBounds;
    }
}

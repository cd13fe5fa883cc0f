package app.core;

/** Owns the semantics tree of a composition (Compose's SemanticsOwner). */
public final class SemanticsOwner {
    public final LayoutSemanticsNode root;

    public SemanticsOwner(LayoutSemanticsNode root) {
        this.root = root;
    }

    public LayoutSemanticsNode getUnmergedRootSemanticsNode() {
        return root;
    }
}

package app.core;

/** A node of the layout tree (Compose's LayoutNode): placed and attached flags and its chain. */
public final class LayoutNode {
    public boolean placed;
    public boolean attached;
    public final NodeChain nodes;
    /** The node's merged semantics; null when it has none. */
    public SemanticsSettings semantics;

    public LayoutNode(NodeChain nodes) {
        this.nodes = nodes;
    }

    public boolean isPlaced() {
        return placed;
    }

    public boolean isAttached() {
        return attached;
    }
}

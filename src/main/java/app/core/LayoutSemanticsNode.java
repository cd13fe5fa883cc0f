package app.core;

import java.util.ArrayList;
import java.util.List;

/** A node of the semantics tree (Compose's SemanticsNode) over a layout node. */
public final class LayoutSemanticsNode {
    public final int id;
    public final LayoutNode layoutNode;
    public final SemanticsConfiguration config;
    public final LayoutSemanticsNode parent;
    public final List<LayoutSemanticsNode> children = new ArrayList<>();
    /** A node made up for semantics alone, with no layout of its own. */
    public final boolean fake;
    public NodeCoordinator coordinator;
    public ModifierNode coordinatorNode;
    /** The touchable bounds in root coordinates, or null for the layout bounds. */
    public FloatRect touchBounds;

    public LayoutSemanticsNode(int id, LayoutNode layoutNode, SemanticsConfiguration config, LayoutSemanticsNode parent, boolean fake) {
        this.id = id;
        this.layoutNode = layoutNode;
        this.config = config;
        this.parent = parent;
        this.fake = fake;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /** The children of node; flags choose which (4: all, fake nodes included). */
    public static List<LayoutSemanticsNode> getChildren(int flags, LayoutSemanticsNode node) {
        List<LayoutSemanticsNode> result = new ArrayList<>();
        for (LayoutSemanticsNode child : node.children) {
            if ((flags & 4) != 0 || !child.fake) {
                result.add(child);
            }
        }
        return result;
    }

    public int getId() {
        return id;
    }

    public LayoutNode getLayoutNode() {
        return layoutNode;
    }

    public SemanticsConfiguration getConfig() {
        return config;
    }

    public LayoutSemanticsNode getParent() {
        return parent;
    }

    public boolean isFake() {
        return fake;
    }

    public FloatRect boundsInRoot() {
        return coordinator != null ? coordinator.boundsInRoot() : FloatRect.Zero;
    }

    public FloatRect touchBoundsInRoot() {
        return touchBounds != null ? touchBounds : boundsInRoot();
    }

    /** The coordinator of this node's layout, or null when it has none. */
    public NodeCoordinator findCoordinator() {
        return coordinator;
    }

    /** The semantics modifier node that owns this node's coordinator, or null. */
    public ModifierNode findCoordinatorNode() {
        return coordinatorNode;
    }
}

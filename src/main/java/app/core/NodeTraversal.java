package app.core;

import kotlin.jvm.functions.Function1;

/** Traversals over the modifier-node chain (Compose's traverseDescendants) and hit tests. */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    /**
     * Visits the nodes after root in its chain that have root's traverse key, until the visitor
     * answers CancelTraversal; SkipSubtreeAndContinueTraversal skips the rest of that node's chain.
     */
    public static void traverse(Props root, Function1 visitor) {
        if (!(root instanceof TraversableNode)) {
            return;
        }
        Object key = ((TraversableNode) root).defaultValue();
        for (Props node = root.child; node != null; node = node.child) {
            if (node instanceof TraversableNode && key.equals(((TraversableNode) node).defaultValue())) {
                Object result = visitor.invoke(node);
                if (result == TraversalResult.CancelTraversal || result == TraversalResult.SkipSubtreeAndContinueTraversal) {
                    return;
                }
            }
        }
    }

    /** Whether the attached node's measured size (its value) holds the node-relative position. */
    public static boolean hitTest(TreeNode node, long position) {
        if (!node.attached) {
            return false;
        }
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        int width = (int) (node.value >> 32);
        int height = (int) node.value;
        return x >= 0 && x <= width && y >= 0 && y <= height;
    }
}

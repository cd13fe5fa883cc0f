/*
 * A node whose left link holds the child currently found under a drag event, while the right link
 * is passed events when no child is found. setChild recomputes that child on each event, tells the
 * new and old children when it changes, and then stores it. The other methods walk down these
 * links recursively.
 */
package app.core;

public final class TreeNode extends Props implements TraversableNode, TreeLike {
    public TreeNode left;
    public TreeNode right;
    public long value;

    public final void setChild(DragEvent event) {
        TreeNode previous = this.left;
        TreeNode next;
        // The current child is kept while the event position still hits it, so no tree traversal
        // runs for that event.
        if (previous != null && NodeTraversal.hitTest(previous, AppHelpers.dragPosition(event))) {
            next = previous;
        } else {
            TraversableNode found;
            // A detached node searches nothing, so the child becomes null and any previous child
            // is cleared below.
            if (!node.attached) {
                found = null;
            } else {
                // Search the node tree for a node under the event position.
                ResultHolder holder = new ResultHolder();
                NodeTraversal.traverse(this, new TraversalVisitor(holder, this, event, 1));
                found = (TraversableNode) holder.value;
            }
            next = (TreeNode) found;
        }
        // There are four cases. If a child appears, it gets moveLeft and then the event, and right
        // is cleared. If the child goes away, right gets moveLeft and the event, and the old child
        // is cleared. If the child changes, the new one is entered and the old one cleared.
        // Otherwise the event goes to the same child, or to right when both are null.
        if (next != null && previous == null) {
            next.moveLeft();
            next.setChild(event);
            TreeNode _node_rhs = this.right;
            if (_node_rhs != null) {
                _node_rhs.clearChildren();
            }
        } else if (next == null && previous != null) {
            TreeNode _node_rhs2 = this.right;
            if (_node_rhs2 != null) {
                _node_rhs2.moveLeft();
                _node_rhs2.setChild(event);
            }
            previous.clearChildren();
        } else if (!Strings.areEqual(next, previous)) {
            if (next != null) {
                next.moveLeft();
                next.setChild(event);
            }
            if (previous != null) {
                previous.clearChildren();
            }
        } else if (next != null) {
            next.setChild(event);
        } else {
            TreeNode _node_rhs3 = this.right;
            if (_node_rhs3 != null) {
                _node_rhs3.setChild(event);
            }
        }
        this.left = next;
    }

    /**
     * Follows left when it is set, otherwise right, and returns false where both links are null.
     */
    public final boolean hasValue() {
        TreeNode _node_lhs = this.left;
        if (_node_lhs == null) {
            TreeNode _node_rhs = this.right;
            if (_node_rhs != null) {
                return _node_rhs.hasValue();
            }
            return false;
        }
        return _node_lhs.hasValue();
    }

    /**
     * Descends through right first, otherwise left, until it reaches a node with neither link.
     */
    public final void moveLeft() {
        TreeNode _node_rhs = this.right;
        if (_node_rhs != null) {
            _node_rhs.moveLeft();
            return;
        }
        TreeNode _node_lhs = this.left;
        if (_node_lhs != null) {
            _node_lhs.moveLeft();
        }
    }

    public final void moveRight() {
        TreeNode _node_rhs = this.right;
        if (_node_rhs != null) {
            _node_rhs.moveRight();
            return;
        }
        TreeNode _node_lhs = this.left;
        if (_node_lhs != null) {
            _node_lhs.moveRight();
        }
    }

    /**
     * Clears the whole subtree depth first; left links are set to null on the way, but right links
     * stay.
     */
    public final void clearChildren() {
        TreeNode _node_rhs = this.right;
        if (_node_rhs != null) {
            _node_rhs.clearChildren();
        }
        TreeNode _node_lhs = this.left;
        if (_node_lhs != null) {
            _node_lhs.clearChildren();
        }
        this.left = null;
    }

    @Override
    public final void reset() {
        this.right = null;
        this.left = null;
    }

    @Override
    public final Object defaultValue() {
        return ServiceHub.typeThree;
    }

    @Override
    public final void setValue(long _value) {
        this.value = _value;
    }
}

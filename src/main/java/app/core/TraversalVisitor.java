/*
 * Visits tree nodes during a traversal and stops at the first attached node that the drag event's
 * position hits, storing that node in the shared holder for the caller.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Kind 1: finds the first attached drop target under a drag event's position. */
public final class TraversalVisitor implements Function1 {
    public final ResultHolder holder;
    public final TreeNode origin;
    public final DragEvent event;
    public final int kind;

    public TraversalVisitor(ResultHolder holder, TreeNode origin, DragEvent event, int kind) {
        this.holder = holder;
        this.origin = origin;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node) {
        TreeNode child = (TreeNode) node;
        // A detached node is passed over even if the position hits it. On a miss the traversal
        // continues and holder keeps its earlier value.
        if (child.attached && NodeTraversal.hitTest(child, AppHelpers.dragPosition(event))) {
            holder.value = child;
            return TraversalResult.CancelTraversal;
        }
        return TraversalResult.ContinueTraversal;
    }
}

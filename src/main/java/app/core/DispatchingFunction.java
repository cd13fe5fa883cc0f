/*
 * One-argument callback whose behaviour is chosen by kind; each branch casts its input to a
 * different type and passes something derived from it to the wrapped action.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function1 {
    public final int kind;
    public final Function1 action;

    public DispatchingFunction(Function1 function1, int i) {
        this.kind = i;
        this.action = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                UiNode node = (UiNode) p1;
                Boolean handled;
                // Only gesture nodes reach the action; any other node logs a warning and gets null
                // back instead of a Boolean.
                if (node instanceof GestureNode) {
                    handled = (Boolean) this.action.invoke(((GestureNode) node).gesture);
                    handled.getClass();
                } else {
                    Logger2.warn("Node is not a GestureNode instance");
                    handled = null;
                }
                return handled;
            case 1:
                String collectionName = (String) p1;
                collectionName.getClass();
                // For example, the name news is passed on as collection:news.
                this.action.invoke("collection:".concat(collectionName));
                return UnitValue.INSTANCE;
            case 2:
                // An outcome whose value is a FailureValue maps to FAILED; any other outcome maps
                // to STARTED.
                this.action.invoke(!(((Outcome) p1).value instanceof FailureValue) ? LoadStatus.STARTED : LoadStatus.FAILED);
                return UnitValue.INSTANCE;
            case 3:
                ((DialogContext) p1).getClass();
                this.action.invoke(Boolean.TRUE);
                return new WindowWrapper(this.action, 13);
            case 4:
                SnapshotHandle snapshot = (SnapshotHandle) this.action.invoke((SnapshotParent) p1);
                // The registry's set is replaced by one that also contains the snapshot's id,
                // under the shared lock so that concurrent replacements do not overwrite each
                // other.
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.currentSet = SnapshotRegistry.currentSet.add(snapshot.getId());
                }
                return snapshot;
            default:
                Long milliseconds = (Long) p1;
                milliseconds.getClass();
                return this.action.invoke(milliseconds);
        }
    }
}

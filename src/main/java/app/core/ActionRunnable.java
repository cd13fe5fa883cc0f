/*
 * Runs one of three actions for an ActionItem against an ActionTarget, chosen by the type fixed at
 * construction. Type 0 dispatches the item. Type 1 passes the item's id, its root view and the
 * target's host to HashUtil.apply. Any other value removes the item from the target's items and
 * pending collections.
 */
package app.core;

import android.view.View;

public final class ActionRunnable implements Runnable {

    public final int type;
    public final ActionTarget target;
    public final ActionItem item;

    public ActionRunnable(ActionTarget target, ActionItem item, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        int actionType = this.type;
        ActionItem actionItem = this.item;
        ActionTarget actionTarget = this.target;
        switch (actionType) {
            case 0:
                actionTarget.dispatch(actionItem);
                return;
            case 1:
                // Type 1 does nothing once the item has left items, as happens after a removal run
                // for the same item.
                if (actionTarget.items.contains(actionItem)) {
                    int value = actionItem.id;
                    View view = actionItem.holder.rootView;
                    view.getClass();
                    HashUtil.apply(value, view, actionTarget.host);
                    return;
                }
                return;
            default:
                actionTarget.items.remove(actionItem);
                actionTarget.pending.remove(actionItem);
                return;
        }
    }
}

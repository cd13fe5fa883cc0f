package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A context-menu item's click (kind 3): runs action, then after if there is one, else closes the
 * menu session (a ClosableHandle).
 */
public final class MenuItemTarget implements Function1 {
    public final int kind;
    public final Function0 action;
    public final Function0 after;

    public MenuItemTarget(int kind, Function0 action, Function0 after) {
        this.kind = kind;
        this.action = action;
        this.after = after;
    }

    @Override
    public Object invoke(Object session) {
        action.invoke();
        if (after != null) {
            after.invoke();
        } else {
            ((ClosableHandle) session).close();
        }
        return Unit.INSTANCE;
    }
}

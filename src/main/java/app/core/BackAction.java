/*
 * Discover's back-press handler records the press in a shared MutableState, then hands control to
 * onBack and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Discover's back handler: notes the press and leaves through onBack. */
public final class BackAction implements Function0 {
    public final AccentColor focus;
    public final Function0 onBack;
    public final MutableState backPressed;

    public BackAction(AccentColor focus, Function0 onBack, MutableState backPressed, int kind) {
        this.focus = focus;
        this.onBack = onBack;
        this.backPressed = backPressed;
    }

    @Override
    public Object invoke() {
        // The flag is set before onBack runs, so onBack and anything it triggers already see the
        // press as true.
        backPressed.setValue(Boolean.TRUE);
        onBack.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

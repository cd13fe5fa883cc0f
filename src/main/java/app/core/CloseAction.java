package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes something on the main screen: kind 1 hides a prompt (its visibility state becomes false,
 * the notification permission prompt's "Later"); kinds 0 and 2 clear the number/search entry
 * text (home and channel view).
 */
public final class CloseAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public CloseAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 1 ? Boolean.FALSE : "");
        return Unit.INSTANCE;
    }
}

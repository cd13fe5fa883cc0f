package app.core;

import kotlin.jvm.functions.Function1;

/** A focus listener (onFocusChanged) that keeps whether its element has focus in state. */
public final class FocusFlagUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public FocusFlagUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object focused) {
        state.setValue(Boolean.TRUE.equals(focused));
        return kotlin.Unit.INSTANCE;
    }
}

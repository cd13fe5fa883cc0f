package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Flips a boolean state (the subtitle sheet's kinds 1 and 2: leave or enter the timing panel; 3:
 * show or hide the other languages).
 */
public final class StateToggleCallback implements Function0 {
    public final StateBox state;
    public final int kind;

    public StateToggleCallback(StateBox state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(!(Boolean) state.getValue());
        return kotlin.Unit.INSTANCE;
    }
}

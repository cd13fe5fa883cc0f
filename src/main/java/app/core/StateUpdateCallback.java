package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Writes what it is given into a state: the subtitle sheet's search texts (kinds 6 and 9) and
 * whether a track card has focus (kind 8).
 */
public final class StateUpdateCallback implements Function1 {
    public final StateBox state;
    public final int kind;

    public StateUpdateCallback(StateBox state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}

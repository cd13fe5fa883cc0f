package app.core;

import androidx.compose.runtime.State;

/** An input together with the state it is combined with. */
public final class DataEvent {
    public final State state;
    public final Object input;

    public DataEvent(State state, Object input) {
        this.state = state;
        this.input = input;
    }
}

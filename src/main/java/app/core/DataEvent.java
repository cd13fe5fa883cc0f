package app.core;

import androidx.compose.runtime.State;

/** An input together with the state it is combined with. */
public final class DataEvent {
    public final State state;
    public final Object input;
    /** As an animation frame: the converter whose callback turns input (the velocity vector) into the velocity. */
    public Converter owner;
    /** Set once the animation is asked to stop (Compose's cancelAnimation). */
    public boolean cancelled;

    /** An animation's converter back from its vector form. */
    public static final class Converter {
        public final kotlin.jvm.functions.Function1 callback;

        public Converter(kotlin.jvm.functions.Function1 callback) {
            this.callback = callback;
        }
    }

    /** Stops the animation this frame belongs to. */
    public void dispatch() {
        cancelled = true;
    }

    public DataEvent(State state, Object input) {
        this.state = state;
        this.input = input;
    }
}

package app.core;

/** Base of the view-mode and load-state values: carries the state's code. */
public abstract class StateBase implements LiveViewMode {
    public final int code;

    public StateBase(int code) {
        this.code = code;
    }
}

package app.core;

/** Computes a new state from the current one. */
public interface StateUpdate {
    Object apply(Object state);
}

package app.core;

/** Mutable state under another name: the same objects as MutableState. */
public interface StateHolder extends MutableState, StateBox, ObservableState, StateValue, StateCell, ObservableValue, ItemSetState {
}

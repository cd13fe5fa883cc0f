package app.core;

/** Mutable state under another name: the same objects as MutableState (StateHolder extends it). */
public interface StateBox extends MutableState {
}

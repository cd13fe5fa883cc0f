package app.core;

/** Mutable state under the name the player's watchers take (the same objects as MutableState). */
public interface ItemSetState extends MutableState {
}

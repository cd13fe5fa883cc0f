package app.core;

/** A mutable state that decides by a MutationPolicy whether a new value is a change. */
public interface SnapshotMutableState extends MutableState {
    MutationPolicy getPolicy();
}

package app.core;

/** A derived state (Compose's DerivedSnapshotState): its calculation must not read the state itself. */
public interface DerivedStateObject {
}

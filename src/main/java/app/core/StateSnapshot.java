package app.core;

/** A snapshot of state (Compose's Snapshot); the stand-in has only the global one. */
public class StateSnapshot {
    public final long id;

    public StateSnapshot(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}

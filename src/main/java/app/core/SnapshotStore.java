package app.core;

/**
 * The state store of the UI stand-in (Compose's snapshot system reduced to one global snapshot):
 * reads made while a composition runs are recorded, and a write asks every host that read the
 * object to recompose.
 */
public final class SnapshotStore {
    public static final Object lock = new Object();

    private SnapshotStore() {
    }

    public static StateSnapshot currentSnapshot() {
        return GlobalStateSnapshot.INSTANCE;
    }

    /** The record to read; records the read for the running composition. */
    public static LinkedNode readable(LinkedNode record, StateObject state) {
        Composer composer = Composer.current();
        if (composer != null) {
            composer.recordRead(state);
        }
        return record;
    }

    /** The record to read without recording the read. */
    public static LinkedNode current(LinkedNode record) {
        return record;
    }

    /** The record to write to. */
    public static LinkedNode writable(LinkedNode first, StateObject state, StateSnapshot snapshot, LinkedNode current) {
        return first;
    }

    public static void notifyWrite(StateSnapshot snapshot, StateObject state) {
        ComposeHostView.stateWritten(state);
    }
}

package app.core;

/** The one global snapshot that all state is read and written in. */
public final class GlobalStateSnapshot extends StateSnapshot {
    public static final GlobalStateSnapshot INSTANCE = new GlobalStateSnapshot();

    private GlobalStateSnapshot() {
        super(1);
    }
}

package app.core;

/** A state that carries the version it was produced for. */
public class VersionedState {
    public final int version;

    public VersionedState(int version) {
        this.version = version;
    }
}

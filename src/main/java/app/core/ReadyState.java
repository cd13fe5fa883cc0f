package app.core;

/** The ready state for a version. */
public class ReadyState extends VersionedState {
    public ReadyState(int version) {
        super(version);
    }
}

package app.core;

/** A remote source, known by its id. */
public final class RemoteSource {
    public final String id;

    public RemoteSource(String id) {
        this.id = id;
    }
}

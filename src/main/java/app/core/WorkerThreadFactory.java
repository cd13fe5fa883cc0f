package app.core;

/** {@link NamedThreadFactory} under the name HlsPlaylists uses. */
public class WorkerThreadFactory extends NamedThreadFactory {
    public WorkerThreadFactory(int kind) {
        super(kind);
    }
}

package app.core;

/** Marks that a player was released. */
public final class ReleaseMarker {
    public static final ReleaseMarker DEFAULT = new ReleaseMarker();

    private ReleaseMarker() {
    }
}

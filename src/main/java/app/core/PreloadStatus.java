package app.core;

/**
 * How far a source should be preloaded (media3's DefaultPreloadManager.Status): stage 0 prepares
 * the source, 1 also selects tracks, 2 also loads value ms of media, -1 caches it.
 */
public final class PreloadStatus {
    /** Prepare the source only. */
    public static final PreloadStatus DEFAULT = new PreloadStatus(0, -9223372036854775807L);
    /** Select the tracks at once. */
    public static final PreloadStatus IMMEDIATE = new PreloadStatus(1, -9223372036854775807L);

    public final int stage;
    public final long value;

    public PreloadStatus(int stage, long value) {
        this.stage = stage;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreloadStatus)) return false;
        PreloadStatus o = (PreloadStatus) other;
        return stage == o.stage && value == o.value;
    }

    @Override
    public int hashCode() {
        return 31 * stage + Long.hashCode(value);
    }
}

package app.core;

/** Iterates over the media chunks of a stream (media3's MediaChunkIterator). */
public interface ChunkIterator {
    /** Moves to the next chunk; false when there is none. */
    boolean next();

    long chunkStartTimeUs();

    long chunkEndTimeUs();
}

package app.media;

/** A sample buffer is too small and may not grow (media3's DecoderInputBuffer.InsufficientCapacityException). */
public final class BufferCapacityException extends IllegalStateException {
    public BufferCapacityException(String message) {
        super(message);
    }
}

package app.core;

/** Told how far a cache write has come (media3's CacheWriter.ProgressListener). */
public interface ProgressSink {
    void update(long requestLength, long bytesCached, long newBytesCached);
}

package app.core;

import android.os.Bundle;

/** Queues input buffers into a MediaCodec (media3's MediaCodecBufferEnqueuer). */
public interface SecureCodec {
    void start();

    void queueInputBuffer2(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer2(int index, SecureInputInfo info, long presentationTimeUs, int flags);

    void setCodecParameters(Bundle parameters);

    void flush();

    void shutdown();

    /** Returns once every queued buffer has reached the codec. */
    void awaitQueueIdle();
}

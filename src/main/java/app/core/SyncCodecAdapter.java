package app.core;

import android.media.MediaCodec;

/** A codec used synchronously (media3's SynchronousMediaCodecAdapter), with its loudness controller. */
public final class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final Object loudnessController;

    public SyncCodecAdapter(MediaCodec codec, Object loudnessController) {
        this.codec = codec;
        this.loudnessController = loudnessController;
    }
}

package app.core;

import android.media.MediaCodec;

/** The encryption data of one input buffer (media3's CryptoInfo), in the framework's form. */
public final class SecureInputInfo {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}

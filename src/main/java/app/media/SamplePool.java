package app.media;

import androidx.media3.decoder.CryptoInfo;

/** The encryption info of a sample buffer (media3's CryptoInfo, which it holds); kind 1 is the only kind. */
public final class SamplePool {
    public final int kind;
    public final CryptoInfo cryptoInfo = new CryptoInfo();

    public SamplePool(int kind) {
        this.kind = kind;
    }
}

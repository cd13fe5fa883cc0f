package app.core;

import java.io.IOException;

/** A failure to load ads (media3's AdsMediaSource.AdLoadException): type 0 ad, 1 ad group, 2 all ads, 3 unexpected. */
public final class AdLoadException extends IOException {
    public final int type;

    public AdLoadException(int type, Exception cause) {
        super(cause);
        this.type = type;
    }
}

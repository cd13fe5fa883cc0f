package app.core;

import com.google.zxing.EncodeHintType;

/** The QR encoder's hints (zxing's EncodeHintType) under the name the web checkout uses. */
public final class QrHintType {
    /** The quiet zone around the code, in modules. */
    public static final EncodeHintType MARGIN = EncodeHintType.MARGIN;

    private QrHintType() {
    }
}

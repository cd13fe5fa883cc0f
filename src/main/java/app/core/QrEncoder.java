package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/** The QR encoder (zxing's QRCodeWriter) as the web checkout calls it: a 480×480 code. */
public final class QrEncoder {
    /** The code's size in pixels. */
    static final int SIZE = 480;

    private QrEncoder() {
    }

    /** content as a SIZE×SIZE QR code, with hints such as QrHintType.MARGIN. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BitGrid encode(String content, Map hints) throws WriterException {
        return new BitGrid(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints));
    }
}

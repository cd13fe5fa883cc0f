/*
 * Reads up to 4096 bytes from a ByteSource into ImageData tagged with the decodeGrayscale flag,
 * and one constructor derives that flag from an AV1 frame header unit. The kind field is fixed by
 * the constructor used and selects the toString form: 0 for the two shared instances, 1 from a
 * header, 3 from a context, 6 by default.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoder implements Decoder, DecodeOptions {
    public static final ImageDecoder ALWAYS_DECODE = new ImageDecoder(true, 0);
    public static final ImageDecoder NEVER_DECODE = new ImageDecoder(false, 0);
    public final int kind;
    public boolean decodeGrayscale;

    public ImageDecoder(boolean decodeGrayscale, int kind) {
        this.kind = kind;
        this.decodeGrayscale = decodeGrayscale;
    }

    /**
     * Sets kind 3 and leaves decodeGrayscale at false.
     */
    public ImageDecoder(Context context, Looper looper, HandlerFactory handlerFactory) {
        this.kind = 3;
        new ServiceHub(context.getApplicationContext());
        handlerFactory.create(looper, null);
        handlerFactory.create(Looper.getMainLooper(), null);
    }

    public ImageDecoder() {
        this.kind = 6;
    }

    // Reads the first bytes of a frame header unit; the flag ends up true unless the header marks
    // an existing frame or refreshes no reference frame.
    public ImageDecoder(SequenceHeader header, ObuUnit unit) throws UnsupportedHeaderException {
        this.kind = 1;
        boolean z = true;
        int type = unit.type;
        ByteBuffer data = unit.data;
        // Only unit types 6 and 3 are accepted (frame and frame-header units in AV1); any other
        // type fails the argument check.
        Checks.checkArgument(type == 6 || type == 3);
        // At most four bytes are copied, through a read-only view, so the unit's own buffer
        // position does not move.
        int min = Math.min(4, data.remaining());
        byte[] bytes = new byte[min];
        data.asReadOnlyBuffer().get(bytes);
        BitReader reader = new BitReader(min, bytes);
        if (header.reducedStillPictureHeader) {
            throw new UnsupportedHeaderException();
        }
        if (reader.readBit()) {
            this.decodeGrayscale = false;
        } else {
            int frameType = reader.readBits(2);
            boolean showFrame = reader.readBit();
            if (header.decoderModelInfoPresent) {
                throw new UnsupportedHeaderException();
            }
            if (!showFrame) {
                this.decodeGrayscale = true;
            } else {
                // Frame types 3 and 0 skip reading the error-resilient bit and count as resilient;
                // all other types read it.
                boolean errorResilient = frameType != 3 && frameType != 0 ? reader.readBit() : true;
                reader.skipBit();
                if (!header.forceScreenContentTools) {
                    throw new UnsupportedHeaderException();
                }
                if (reader.readBit()) {
                    if (!header.forceIntegerMv) {
                        throw new UnsupportedHeaderException();
                    }
                    reader.skipBit();
                }
                if (header.frameIdNumbersPresent) {
                    throw new UnsupportedHeaderException();
                }
                if (frameType != 3) {
                    reader.skipBit();
                }
                reader.skipBits(header.orderHintBits);
                // The three bits are skipped only for a type-1 frame read as not error-resilient,
                // because type 3 is always resilient here.
                if (frameType != 2 && frameType != 0 && !errorResilient) {
                    reader.skipBits(3);
                }
                // Types 3 and 0 take 255 without reading; other types read eight bits. For
                // example, a type-1 frame whose byte reads 0 leaves the flag false.
                this.decodeGrayscale = (frameType != 3 && frameType != 0 ? reader.readBits(8) : 255) == 0 ? false : z;
            }
        }
    }

    @Override
    public Object decode(ByteSource source) throws IOException {
        InputStream stream = Checks.openStream(source);
        ImageData imageData;
        try {
            boolean grayscale = this.decodeGrayscale;
            // With the flag set, a sized stream over a 1000-byte file reads 1000 bytes and an
            // empty file reads 512. Files of 4096 bytes or more, and unsized streams, read 4096.
            int size = 4096;
            if (grayscale) {
                if (stream instanceof SizedStream) {
                    long length = ((SizedStream) stream).file().length();
                    if (length == 0L) {
                        size = 512;
                    } else if (length < 4096L) {
                        size = (int) length;
                    }
                }
                imageData = ImageData.of(StreamUtils.readBytes(stream, size), true);
            } else {
                imageData = ImageData.of(StreamUtils.readBytes(stream, 4096), false);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseHelper.closeFinally(stream, th);
            }
        }
        CloseHelper.closeFinally(stream, null);
        return imageData;
    }

    public void setGrayscale(boolean grayscale) {
        if (this.decodeGrayscale == grayscale) {
            return;
        }
        this.decodeGrayscale = grayscale;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // Prints the flag inverted, so a decoder with decodeGrayscale true shows
                // expected=false.
                return "IncorrectFragmentation{expected=" + !decodeGrayscale + "}";
            default:
                return super.toString();
        }
    }
}

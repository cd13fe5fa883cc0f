/*
 * Wraps a decoder IllegalStateException. The message carries the codec name, or null when no
 * details are passed.
 */
package app.core;

import android.media.MediaCodec;

public class DecoderException extends MediaException {
    public final int errorCode;

    public DecoderException(IllegalStateException illegalStateException, CodecDetails codecDetails) {
        super("Decoder failed: " + (codecDetails == null ? null : codecDetails.name), illegalStateException);
        boolean isCodecException = illegalStateException instanceof MediaCodec.CodecException;
        if (isCodecException) {
            ((MediaCodec.CodecException) illegalStateException).getDiagnosticInfo();
        }
        // Only a MediaCodec.CodecException supplies a real error code. Any other
        // IllegalStateException yields 0.
        this.errorCode = isCodecException ? ((MediaCodec.CodecException) illegalStateException).getErrorCode() : 0;
    }
}

/*
 * Converts integer and double PCM samples into 32-bit float samples. configure sets the output to
 * encoding 4 at the same rate and channel count. convertToFloat reads each input sample, places
 * its bits at the top of a signed 32-bit value and turns that into a float through
 * putFixedAsFloat.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FloatPcmEncoder extends AudioProcessor {
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    /**
     * Multiplying by the constant maps Integer.MAX_VALUE to 1.0, so a sample filling the top bits
     * lands near the range -1 to 1. A NaN result is written as 0.0f.
     */
    public static void putFixedAsFloat(int value, ByteBuffer dst) {
        int floatToIntBits = Float.floatToIntBits((float) (value * 4.656612875245797e-10));
        if (floatToIntBits == NAN_BITS) {
            floatToIntBits = Float.floatToIntBits(0.0f);
        }
        dst.putInt(floatToIntBits);
    }

    /**
     * Rejects an input that is neither PCM nor encoding 2. Input already at encoding 4 needs no
     * conversion and gets AudioFormat.NOT_SET.
     */
    @Override // app.core.AudioProcessor
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledFormatException {
        int encoding = audioFormat.encoding;
        if (!AudioDevices.isPcmEncoding(encoding) && encoding != 2) {
            throw new UnhandledFormatException(audioFormat);
        } else if (encoding != 4) {
            return new AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 4);
        } else {
            return AudioFormat.NOT_SET;
        }
    }

    /**
     * Each branch sizes the output from the input byte count by the ratio of 4 output bytes to the
     * input sample width, then walks the input by that width without moving its position.
     * Afterwards the input is marked fully consumed and the output is flipped for reading. An
     * unmatched encoding returns early without touching either buffer.
     */
    @Override // app.core.AudioProcessor
    public final void convertToFloat(ByteBuffer buffer) {
        ByteBuffer replaceOutputBuffer;
        int position = buffer.position();
        int limit = buffer.limit();
        int size = limit - position;
        int encoding = this.inputFormat.encoding;
        if (encoding == 2) {
            replaceOutputBuffer = replaceOutputBuffer(size * 2);
            while (position < limit) {
                // Two bytes, low byte first, fill bits 16 to 31. The high byte is not masked, so
                // its sign becomes the sample's sign: bytes 0x00 and 0x80 give 0x80000000, about
                // -1.0.
                putFixedAsFloat(((buffer.get(position) & 255) << 16) | (buffer.get(position + 1) << 24), replaceOutputBuffer);
                position += 2;
            }
        } else if (encoding == 21) {
            replaceOutputBuffer = replaceOutputBuffer((size / 3) * 4);
            while (position < limit) {
                putFixedAsFloat(((buffer.get(position) & 255) << 8) | ((buffer.get(position + 1) & 255) << 16) | ((buffer.get(position + 2) & 255) << 24), replaceOutputBuffer);
                position += 3;
            }
        } else if (encoding == 22) {
            replaceOutputBuffer = replaceOutputBuffer(size);
            while (position < limit) {
                putFixedAsFloat((buffer.get(position) & 255) | ((buffer.get(position + 1) & 255) << 8) | ((buffer.get(position + 2) & 255) << 16) | (buffer.get(position + 3) << 24), replaceOutputBuffer);
                position += 4;
            }
        } else if (encoding == 1879048192) {
            replaceOutputBuffer = replaceOutputBuffer(size / 2);
            while (position < limit) {
                replaceOutputBuffer.putFloat((float) buffer.getDouble(position));
                position += 8;
            }
        } else if (encoding == 1610612736) {
            replaceOutputBuffer = replaceOutputBuffer(size);
            while (position < limit) {
                // Uses the same four bytes as the branch above, but reads them high byte first.
                putFixedAsFloat((buffer.get(position + 3) & 255) | ((buffer.get(position + 2) & 255) << 8) | ((buffer.get(position + 1) & 255) << 16) | ((buffer.get(position) & 255) << 24), replaceOutputBuffer);
                position += 4;
            }
        } else if (encoding != 1342177280) {
            Errors.unsupported();
            return;
        } else {
            replaceOutputBuffer = replaceOutputBuffer((size / 3) * 4);
            while (position < limit) {
                putFixedAsFloat(((buffer.get(position + 2) & 255) << 8) | ((buffer.get(position + 1) & 255) << 16) | ((buffer.get(position) & 255) << 24), replaceOutputBuffer);
                position += 3;
            }
        }
        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) replaceOutputBuffer).flip();
    }
}

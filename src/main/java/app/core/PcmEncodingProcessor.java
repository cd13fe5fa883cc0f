/*
 * An audio processor that accepts a fixed set of PCM encodings and rewrites every sample as two
 * output bytes. configure validates the input encoding and reports the output format. queueInput
 * then sizes a fresh output buffer from activeFormat, converts every sample between the input's
 * position and limit, marks the input consumed and flips the output for reading.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

// Converts the supported PCM encodings to encoding 2.
public final class PcmEncodingProcessor extends AudioProcessorBase {
    @Override
    public final PcmFormat configure(PcmFormat inputAudioFormat) throws UnhandledFormatException {
        int i = inputAudioFormat.encoding;
        // Nine encodings are accepted; any other throws UnhandledFormatException.
        boolean z = i == 3 || i == 2 || i == 268435456 || i == 21 || i == 1342177280 || i == 22 || i == 1610612736 || i == 4 || i == 1879048192;
        if (z) {
            // Input already in encoding 2 returns PcmFormat.NOT_SET rather than a new format; the
            // other encodings keep their sample rate and channel count.
            return i != 2 ? new PcmFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2) : PcmFormat.NOT_SET;
        }
        throw new UnhandledFormatException(inputAudioFormat);
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int outputSize = limit - position;
        // The output size works out to two bytes per input sample: 12 bytes in 3-byte groups give
        // (12/3)*2 = 8, and 16 bytes of 8-byte doubles give 16/4 = 4. Each case here must pair
        // with a conversion loop below, or the buffer size and the bytes written will differ.
        switch (this.activeFormat.encoding) {
            case 3:
                outputSize *= 2;
                break;
            case 4:
                outputSize /= 2;
                break;
            case 21:
                outputSize = (outputSize / 3) * 2;
                break;
            case 22:
                outputSize /= 2;
                break;
            case 268435456:
                break;
            case 1342177280:
                outputSize = (outputSize / 3) * 2;
                break;
            case 1610612736:
                outputSize /= 2;
                break;
            case 1879048192:
                outputSize /= 4;
                break;
            default:
                Errors.unsupported();
                return;
        }
        ByteBuffer buffer = replaceOutputBuffer(outputSize);
        int i = this.activeFormat.encoding;
        if (i == 3) {
            // One input byte becomes two: a zero low byte, then the byte minus 128 as the high
            // byte, so 0x80 gives 0 and 0xFF gives 127.
            for (int i2 = position; i2 < limit; i2++) {
                buffer.put((byte) 0);
                buffer.put((byte) ((inputBuffer.get(i2) & 255) - 128));
            }
        } else if (i != 4) {
            switch (i) {
                case 21:
                    // Keeps the upper two bytes of each three-byte sample and drops the first.
                    for (int i3 = position; i3 < limit; i3 += 3) {
                        buffer.put(inputBuffer.get(i3 + 1));
                        buffer.put(inputBuffer.get(i3 + 2));
                    }
                    break;
                case 22:
                    // Keeps bytes 2 and 3 of each four-byte sample.
                    for (int i4 = position; i4 < limit; i4 += 4) {
                        buffer.put(inputBuffer.get(i4 + 2));
                        buffer.put(inputBuffer.get(i4 + 3));
                    }
                    break;
                case 268435456:
                    // Swaps the two bytes of each pair.
                    for (int i5 = position; i5 < limit; i5 += 2) {
                        buffer.put(inputBuffer.get(i5 + 1));
                        buffer.put(inputBuffer.get(i5));
                    }
                    break;
                case 1342177280:
                    // Writes byte 1 then byte 0 of each three-byte group and drops byte 2.
                    for (int i6 = position; i6 < limit; i6 += 3) {
                        buffer.put(inputBuffer.get(i6 + 1));
                        buffer.put(inputBuffer.get(i6));
                    }
                    break;
                case 1610612736:
                    // Writes byte 1 then byte 0 of each four-byte group and drops bytes 2 and 3.
                    for (int i7 = position; i7 < limit; i7 += 4) {
                        buffer.put(inputBuffer.get(i7 + 1));
                        buffer.put(inputBuffer.get(i7));
                    }
                    break;
                case 1879048192:
                    for (int i8 = position; i8 < limit; i8 += 8) {
                        // Clamps to [-1, 1], scales by 32767, truncates toward zero and writes the
                        // low byte first; 0.5 gives 16383, written as 0xFF then 0x3F.
                        double value = Math.max(-1.0d, Math.min(inputBuffer.getDouble(i8), 1.0d));
                        short intValue = (short) (int) (32767 * value);
                        buffer.put((byte) (intValue & 255));
                        buffer.put((byte) ((intValue >> 8) & 255));
                    }
                    break;
                default:
                    Errors.unsupported();
                    return;
            }
        } else {
            // Works like the double path but reads 4-byte floats.
            for (int i9 = position; i9 < limit; i9 += 4) {
                float value2 = AudioDevices.clamp(inputBuffer.getFloat(i9), -1.0f, (float) 1);
                short intValue2 = (short) (int) (32767 * value2);
                buffer.put((byte) (intValue2 & 255));
                buffer.put((byte) ((intValue2 >> 8) & 255));
            }
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }
}

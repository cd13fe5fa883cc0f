/*
 * Track output that consumes sample data without keeping it. Bytes are read into one reused
 * 4096-byte scratch buffer and then dropped. skip advances the parsable bytes, and format and
 * sample metadata are ignored.
 */
package app.core;

import java.io.EOFException;

public final class StreamSampleReader implements TrackOutput {
    public final byte[] localBuffer = new byte[4096];

    @Override
    public void onFormat(Format format) {
    }

    @Override
    public int readSample(ByteSource input, int length, boolean allowEndOfInput) {
        try {
            // A request larger than the buffer gets a partial count: for example, length 10,000
            // reads at most 4,096 bytes, and the caller must call again for the rest.
            int bytesToRead = Math.min(this.localBuffer.length, length);
            int bytesRead = input.read(this.localBuffer, 0, bytesToRead);
            if (bytesRead == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesRead;
        } catch (Throwable thrown) {
            // Checked read failures such as EOFException pass through unchanged without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void skip(final ParsableBytes bytes, int length, int value) {
        bytes.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long running, int size, int end, int timeMs, CryptoData cryptoData) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

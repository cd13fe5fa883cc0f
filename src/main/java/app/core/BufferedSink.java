/*
 * Bytes are gathered in buffer and count marks how many are pending, and flushBuffer is the only
 * place that hands them upstream. Writes keep their order whether they are copied into the buffer
 * or sent straight through. flush and close always empty the buffer before reaching upstream.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

/** An output stream that collects bytes in a buffer of bufferSize and passes them to upstream when it is full or flushed. */
public final class BufferedSink extends OutputStream {
    public final OutputStream upstream;
    public final byte[] buffer;
    public int count;

    public BufferedSink(OutputStream upstream, int bufferSize) {
        this.upstream = upstream;
        // A size of zero or less still gives a one-byte buffer; an empty array would make
        // write(int) index past its end.
        this.buffer = new byte[Math.max(1, bufferSize)];
    }

    @Override
    public void write(int b) throws IOException {
        if (count == buffer.length) {
            flushBuffer();
        }
        buffer[count++] = (byte) b;
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        // A chunk at least as large as the whole buffer is not copied: the pending bytes go out
        // first to keep the order, then data is written directly.
        if (length >= buffer.length) {
            flushBuffer();
            upstream.write(data, offset, length);
            return;
        }
        // Example: buffer length 8, count 5, length 4; 4 > 3 free bytes, so the 5 bytes are
        // flushed, then the 4 are copied and count becomes 4.
        if (length > buffer.length - count) {
            flushBuffer();
        }
        System.arraycopy(data, offset, buffer, count, length);
        count += length;
    }

    /** Passes the buffered bytes to upstream. */
    public void flushBuffer() throws IOException {
        if (count > 0) {
            upstream.write(buffer, 0, count);
            count = 0;
        }
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        upstream.flush();
    }

    @Override
    public void close() throws IOException {
        // The finally block closes upstream even when the final flush throws.
        try {
            flush();
        } finally {
            upstream.close();
        }
    }
}

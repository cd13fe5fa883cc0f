/*
 * Reads bytes into a slice of the caller's buffer; may throw interruption or read errors.
 */
package app.core;

import java.io.InterruptedIOException;

public interface ByteSource {
    public abstract int read(byte[] buffer, int offset, int length) throws InterruptedIOException, ErrorCodeException, StreamReadException;
}

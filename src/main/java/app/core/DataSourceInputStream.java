/*
 * Adapts a DataSource to InputStream. The source is opened with dataSpec on the first read, every
 * read goes through the three-argument read, and close closes the source at most once, even if it
 * was never opened.
 */
package app.core;

import java.io.InputStream;
import java.io.InterruptedIOException;

public final class DataSourceInputStream extends InputStream {
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final byte[] singleByte;
    public boolean opened = false;
    public boolean closed = false;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.singleByte = new byte[1];
    }

    @Override
    public final void close() {
        if (!this.closed) {
            this.dataSource.close();
            this.closed = true;
        }
    }

    public final void openIfNeeded() throws InterruptedIOException, StreamReadException, SourceException {
        if (!this.opened) {
            this.dataSource.open(this.dataSpec);
            this.opened = true;
        }
    }

    @Override
    public final int read() throws InterruptedIOException, StreamReadException, SourceException {
        // Reads through singleByte and masks with 255, so the byte comes back in 0..255 and -1
        // stays free to mean end of input.
        int bytesRead = read(this.singleByte, 0, 1);
        if (bytesRead == -1) {
            return -1;
        }
        return this.singleByte[0] & 255;
    }

    @Override
    public final int read(byte[] buffer) throws InterruptedIOException, StreamReadException, SourceException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws InterruptedIOException, StreamReadException, SourceException {
        // A read after close fails this state check instead of reaching the closed source.
        Checks.checkState(!this.closed);
        openIfNeeded();
        int bytesRead = this.dataSource.read(buffer, offset, length);
        if (bytesRead == -1) {
            return -1;
        }
        return bytesRead;
    }
}

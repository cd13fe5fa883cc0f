/*
 * Lets the platform media framework read a SeekableStream at arbitrary offsets. It remembers the
 * offset after the last read, so sequential reads skip the seek. A failure sets the position to
 * -1, which forces the next read to seek again.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class MediaDataSourceAdapter extends MediaDataSource {

    public final SeekableStream stream;

    public long position;

    public MediaDataSourceAdapter(SeekableStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // Per MediaDataSource, -1 reports the size as unknown.
        return -1;
    }

    @Override
    public final int readAt(long j, byte[] bArr, int i, int i2) {
        SeekableStream seekableStream = this.stream;
        InputStream source = seekableStream.source;
        if (i2 == 0) {
            return 0;
        }
        try {
            if (j < 0) {
                return -1;
            }
            long current = this.position;
            if (current != j) {
                // A forward jump at or past the bytes still available is refused; e.g. at position
                // 100 with 50 available, offset 150 returns -1 without seeking.
                if (current >= 0 && j >= current + source.available()) {
                    return -1;
                }
                seekableStream.seek(j);
                this.position = j;
            }
            // A read is capped at source.available(), so it can return fewer bytes than requested.
            int read = seekableStream.read(bArr, i, i2 > source.available() ? source.available() : i2);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException e) {
        }
        this.position = -1L;
        return -1;
    }
}

/*
 * Loads everything a source yields for dataSpec into a growing in-memory buffer, bumping a static
 * counter for each instance. load is the only working step; cancel does nothing, so a load runs
 * until end of input or an error.
 */
package app.core;

import java.io.InterruptedIOException;
import java.util.Arrays;

public final class StreamReader implements LoadTask {

    public final SourceSpec dataSpec;
    public final DataSourceReader reader;
    public byte[] buffer;

    public StreamReader(ReadableSource dataSource, SourceSpec dataSpec) {
        LoadIds.counter.getAndIncrement();
        this.dataSpec = dataSpec;
        this.reader = new DataSourceReader(dataSource);
    }

    @Override
    public final void cancel() {

    }

    @Override
    public final void load() throws InterruptedIOException, ErrorCodeException, DataReadException {

        DataSourceReader dataSourceReader = this.reader;

        // Resetting the count makes each load start writing at the front of the buffer.
        dataSourceReader.bytesRead = 0L;

        try {
            dataSourceReader.open(this.dataSpec);
            int length;
            byte[] content;
            // Read until end of input, doubling the buffer whenever it fills up.
            for (int read = 0; read != -1; read = dataSourceReader.read(content, length, content.length - length)) {
                // The reader's byte count is the write offset; once it equals capacity the buffer
                // doubles, for example from 1024 to 2048 bytes.
                length = (int) dataSourceReader.bytesRead;
                content = this.buffer;
                if (content == null) {
                    content = new byte[1024];
                    this.buffer = content;
                } else if (length == content.length) {
                    content = Arrays.copyOf(content, content.length * 2);
                    this.buffer = content;
                }
            }
        } finally {
            StreamUtils.closeQuietly(dataSourceReader);
        }

    }
}

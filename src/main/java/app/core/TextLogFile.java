/*
 * Keeps a text log in a file through a LogFileWriter that opens on first use. appendLine writes
 * each entry as one line that starts with its timestamp, then drops the oldest entries while the
 * file is over 64 KiB. readText returns the whole log decoded as UTF-8, or null. close releases
 * the writer, and the next call opens it again. Failures to open, read or write are swallowed.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

public final class TextLogFile implements LogStore {
    /**
     * Null until a read or append opens it, and set back to null by close.
     */
    public LogFileWriter logWriter;
    public final File file;
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public TextLogFile(File file) {
        this.file = file;
    }

    @Override
    public void close() {
        Closer.closeQuietly(this.logWriter);
        this.logWriter = null;
    }

    @Override
    public String readText() {
        byte[] data;
        File file = this.file;
        ByteBlock logContent = null;
        // readText never creates a missing file and returns null for one, while appendLine opens
        // the writer whether or not the file exists.
        if (file.exists()) {
            if (this.logWriter == null) {
                try {
                    this.logWriter = new LogFileWriter(file);
                } catch (IOException e) {
                    // A failed open leaves the writer null, so the method returns null.
                    Objects.toString(file);
                }
            }
            LogFileWriter writer = this.logWriter;
            if (writer != null) {
                int[] size = {0};
                // The buffer is sized to the writer's current size, and only the first
                // logContent.length bytes are copied into the result.
                byte[] buffer = new byte[writer.size()];
                try {
                    this.logWriter.readInto(new ByteWriter(11, buffer, size));
                } catch (IOException e2) {
                }
                logContent = new ByteBlock(size[0], 8, buffer);
            }
        }
        if (logContent != null) {
            data = new byte[logContent.length];
            System.arraycopy((byte[]) logContent.data, 0, data, 0, logContent.length);
        } else {
            data = null;
        }
        if (data != null) {
            return new String(data, utf8Charset);
        }
        return null;
    }

    @Override
    public void appendLine(long timestamp, String text) {
        File file = this.file;
        if (this.logWriter == null) {
            try {
                this.logWriter = new LogFileWriter(file);
            } catch (IOException e) {
                Objects.toString(file);
            }
        }
        if (this.logWriter == null) {
            return;
        }
        try {
            // Text over 16384 characters keeps only its last 16384, after "...". A 20000-character
            // entry is stored as "..." followed by its final 16384 characters.
            String str = text.length() > 16384 ? "..." + text.substring(text.length() - 16384) : text;
            // Carriage returns and line feeds become spaces, so each entry stays on one line.
            // Timestamp 1700 with text "a\nb" is written as "1700 a b" followed by the platform
            // line separator.
            String line = String.format(Locale.US, "%d %s%n", Long.valueOf(timestamp), str.replaceAll("\r", " ").replaceAll("\n", " "));
            Charset charset = utf8Charset;
            byte[] bytes = line.getBytes(charset);
            this.logWriter.write(bytes);
            // Drop the oldest entries while the file is larger than 64 KiB.
            while (!this.logWriter.isEmpty() && this.logWriter.size() > 65536) {
                this.logWriter.removeFirst();
            }
        } catch (IOException e2) {
        }
    }
}

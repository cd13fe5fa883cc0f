package app.core;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;

/** An output stream to a file, whose data can be synced to the device (file.getFD().sync()). */
public final class SyncableStream extends FilterOutputStream {
    public final FileOutputStream file;

    public SyncableStream(FileOutputStream file) {
        super(file);
        this.file = file;
    }
}

package app.core;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

/** Opens a file channel to read from. */
public interface Ranked {
    FileChannel openChannel() throws FileNotFoundException;
}

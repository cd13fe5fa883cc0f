package app.core;

import java.util.concurrent.atomic.AtomicLong;

/** The counter that keeps temporary file names unique within the process. */
public final class TempFileNames {
    public static final AtomicLong counter = new AtomicLong();

    private TempFileNames() {
    }
}

package app.core;

import java.io.IOException;

/** A written file could not be synced to the device. */
public final class SyncException extends IOException {
    public SyncException(String message) {
        super(message);
    }
}

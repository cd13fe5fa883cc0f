package app.core;

import java.io.Closeable;

/** Closing helpers under the name the catalog readers call. */
public final class CloseUtils {
    private CloseUtils() {
    }

    /** Closes closeable after cause was thrown; a failure to close is added to cause, or thrown when cause is null (Kotlin's closeFinally). */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseHelpers.closeFinally(closeable, cause);
    }
}

package app.core;

import java.io.Closeable;

/** Closing helpers under the name the catalog readers call. */
public final class CloseUtils {
    private CloseUtils() {
    }

    /** Closes closeable after cause was thrown; a failure to close is added to cause, or thrown when cause is null (Kotlin's closeFinally). */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause != null) {
                cause.addSuppressed(closeFailure);
            } else {
                CloseUtils.<RuntimeException>sneakyThrow(closeFailure);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

package app.core;

import java.io.Closeable;

/** Kotlin's closeFinally under the name StreamLinks calls. */
public final class CloseableUtil {
    private CloseableUtil() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseHelper.closeFinally(closeable, cause);
    }
}

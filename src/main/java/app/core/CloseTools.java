package app.core;

import java.io.Closeable;

/** Kotlin's closeFinally under the name ShardCatalog calls. */
public final class CloseTools {
    private CloseTools() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseHelper.closeFinally(closeable, cause);
    }
}

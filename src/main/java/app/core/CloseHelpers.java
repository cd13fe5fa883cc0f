package app.core;

/** Closing helpers under the name the app's files call (Kotlin's closeFinally). */
public final class CloseHelpers {
    private CloseHelpers() {
    }

    /** Closes; when cause is given, a close failure is added to it as suppressed, else rethrown. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause == null) {
                throw sneakyThrow(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.core;

/** Internal-error reporting of the runtime code (composeRuntimeError). */
public final class Logger {
    private Logger() {
    }

    /** Throws an IllegalStateException with the message. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}

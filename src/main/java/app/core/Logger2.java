package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class Logger2 {
    private Logger2() {
    }

    /** Writes message to the warning log. */
    public static void warn(String message) {
        android.util.Log.w("app.core", message);
    }

    /** Throws IllegalStateException with message (Kotlin's error). */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Writes message and the throwable to the error log (media3's Log.e); the caller carries on. */
    public static void error(String message, Throwable throwable) {
        android.util.Log.e("app.core", message, throwable);
    }

    /** Throws for a branch that can't be reached (Kotlin's NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    /** Throws IllegalArgumentException with message (a failed Kotlin require). */
    public static void requirementFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports a value that must not be null: throws NullPointerException with message. */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** Reports an invalid value: throws IllegalArgumentException with message. */
    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports a call that is not supported here. */
    public static void log() {
        throw new UnsupportedOperationException();
    }

    /** Kotlin's error(): throws an IllegalStateException with message. */
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws an IllegalStateException with the message. */
    public static void raiseError(String message) {
        throw new IllegalStateException(message);
    }

    /** Writes the message to the Android error log. */
    public static void logError(String message) {
        android.util.Log.e("app.core", message);
    }

    /** Logs message as a warning (a misuse that is reported, not thrown). */
    public static void report(String message) {
        warn(message);
    }

    /** Throws IllegalArgumentException(message) (Kotlin's require failure). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

package app.core;

/** Shared throw helpers under the name the app's files call (renamed library functions). */
public final class Errors {
    private Errors() {
    }

    /** As a focus search request (LambdaDispatcher case 0): the search kind, 26 = any overlap. */
    public int kind;

    public Errors(int kind) {
        this.kind = kind;
    }

    /** Throws an IllegalStateException with message (Kotlin's error/check failure). */
    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalArgumentException for a key used more than once: prefix, key and suffix make the message. */
    public static void multipleUse(String prefix, Object key, String suffix) {
        throw new IllegalArgumentException(prefix + key + suffix);
    }

    /** Throws IllegalStateException (Kotlin's error() without a message). */
    public static void illegalState() {
        throw new IllegalStateException();
    }

    /** Throws IllegalArgumentException with message (Kotlin's require failure). */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws NullPointerException with message (Kotlin's requireNotNull/checkNotNull failure). */
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Throws for a value of a type the caller does not handle. */
    public static void unsupportedType() {
        throw new IllegalArgumentException("Unsupported type");
    }
}

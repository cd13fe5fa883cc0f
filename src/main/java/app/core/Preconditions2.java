package app.core;

/**
 * Both helpers always throw. Their void return means callers need their own return or throw after
 * the call.
 */
public abstract class Preconditions2 {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}

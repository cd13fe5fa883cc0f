package app.core;

/** kotlin.Result helpers for values that are either a result or a {@link FailureResult}. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a failed result, or null for a successful one. */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) return ((Failure) result).exception;
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}

package app.core;

/** Result helpers (Kotlin's Result.exceptionOrNull) under the name the app's files call. */
public final class ResultSupport {
    private ResultSupport() {
    }

    /** The captured exception when value is a failed outcome, else null. */
    public static Throwable exceptionOrNull(Object value) {
        if (value instanceof ResultFailure) {
            return ((ResultFailure) value).exception;
        }
        if (value instanceof FailureResult) {
            return ((FailureResult) value).exception;
        }
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        if (value instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) value).exception;
        }
        return null;
    }
}

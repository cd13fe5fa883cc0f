package app.core;

/** A failed outcome captured in place of a value (Kotlin's Result.Failure) under the name ShardWriter uses. */
public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}

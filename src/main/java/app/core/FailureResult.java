package app.core;

/** A failed outcome captured in place of a value (Kotlin's Result.Failure under another name). */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}

package app.core;

/** A failed outcome captured in place of a value (Kotlin's Result.Failure as the files build it). */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}

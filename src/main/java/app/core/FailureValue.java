package app.core;

/** A failed kotlin.Result (Result.Failure) under the name the contact links use. */
public final class FailureValue extends FailureResult {
    public FailureValue(Throwable exception) {
        super(exception);
    }
}

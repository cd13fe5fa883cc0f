/*
 * Exception that carries an error code and its cause, both passed straight to ErrorCodeException.
 */
package app.core;

public final class FailureException extends ErrorCodeException {
    public FailureException(int errorCode, Exception cause) {
        super(errorCode, cause);
    }
}

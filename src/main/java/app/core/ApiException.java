package app.core;

/** A failed call of the consent SDK's network API. */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}

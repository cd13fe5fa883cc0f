package app.core;

/** The consent service's answer could not be parsed. */
public final class CmpParseException extends RuntimeException {
    public CmpParseException(String message, Throwable cause) {
        super(message, cause);
    }
}

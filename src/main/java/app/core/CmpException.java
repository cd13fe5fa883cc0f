package app.core;

/** A consent SDK error with its error code. */
public final class CmpException extends RuntimeException {
    public final int code;

    public CmpException(String message, int code) {
        super(message);
        this.code = code;
    }
}

package app.core;

/** An IOException while writing JSON, rethrown unchecked (Gson's JsonIOException; the int is the caller's mask). */
public final class JsonWriteException extends RuntimeException {
    public JsonWriteException(Throwable cause, int mask) {
        super(cause);
    }
}

package app.core;

/** A JSON value could not be converted (Gson's JsonIOException); kind is kept as given. */
public final class ConversionException extends RuntimeException {
    public final int kind;

    public ConversionException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}

package app.core;

/** A consent string could not be decoded; kind tells which decoder failed. */
public final class DecodeException extends Exception {
    public final int kind;

    public DecodeException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}

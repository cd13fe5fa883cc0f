package app.core;

/** A serial name clash of a class's elements (kotlinx.serialization's SerializationException for JSON names). */
public final class NamingException extends IllegalStateException {
    public NamingException(String message) {
        super(message);
    }
}

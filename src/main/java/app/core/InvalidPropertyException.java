package app.core;

/** A TC model property was given a value it does not accept. */
public final class InvalidPropertyException extends RuntimeException {
    public InvalidPropertyException(String property, Object value) {
        super("invalid value " + value + " passed for " + property);
    }
}

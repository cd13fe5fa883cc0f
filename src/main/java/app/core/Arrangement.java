package app.core;

/** A Compose colour as an object (the boxed Color of colour lists), with the colour constants. */
public final class Arrangement {
    public static final long BLACK = ComposeNode.colorOf(0xFF000000L);
    public static final long WHITE = ComposeNode.colorOf(0xFFFFFFFFL);
    /** BLACK under the name the player host passes. */
    public static final long START = BLACK;

    /** The Compose colour long. */
    public final long value;

    public Arrangement(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Arrangement && ((Arrangement) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}

package app.core;

/** A layout's constraints packed in one long (ConstraintsFactory): the maximum width in the high 32 bits, the maximum height in the low. */
public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    public static int maxWidth(long constraints) {
        return (int) (constraints >>> 32);
    }
}

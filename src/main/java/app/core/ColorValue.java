package app.core;

/** A Compose colour as an object (the boxed Color), with colour constants as colour longs. */
public final class ColorValue {
    public static final long white = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long black = ComposeNode.colorOf(0xFF000000L);
    public static final long transparent = 0L;

    /** The Compose colour long. */
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The colour long of a boxed colour (ColorValue, Arrangement or Long). */
    public static long longOf(Object color) {
        if (color instanceof ColorValue) {
            return ((ColorValue) color).value;
        }
        if (color instanceof Arrangement) {
            return ((Arrangement) color).value;
        }
        return ((Number) color).longValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Color(" + Integer.toHexString(ComposeNode.argbOf(value)) + ")";
    }
}

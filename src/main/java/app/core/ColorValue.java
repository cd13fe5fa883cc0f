package app.core;

/** A Compose colour as an object (the boxed Color), with colour constants as colour longs. */
public final class ColorValue {
    public static final long white = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long black = ComposeNode.colorOf(0xFF000000L);
    public static final long transparent = 0L;
    /** Compose's unspecified colour. */
    public static final long UNSPECIFIED = 16L;

    /** The Compose colour long. */
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The alpha of a colour long, 0 to 1. */
    public static float getAlpha(long color) {
        return ((color >>> 56) & 0xFF) / 255.0f;
    }

    /** The colour with its alpha set to alpha (0 to 1). */
    public static long copyWithAlpha(float alpha, long color) {
        long a = Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f);
        return (color & 0x00FFFFFFFFFFFFFFL) | (a << 56);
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

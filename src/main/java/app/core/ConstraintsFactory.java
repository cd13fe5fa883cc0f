package app.core;

/** Packs a layout's constraints (see Constraints); a maximum given in defaults (bit 2 width, bit 8 height) is unbounded. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        long width = (defaults & 2) != 0 ? Integer.MAX_VALUE : maxWidth;
        long height = (defaults & 8) != 0 ? Integer.MAX_VALUE : maxHeight;
        return (width << 32) | height;
    }
}

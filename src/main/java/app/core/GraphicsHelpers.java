package app.core;

/** Graphics helpers (Compose's Color(int), Rect(offset, size)) under the name the app's files call. */
public final class GraphicsHelpers {
    /** The region name used when storage names none. */
    public static final String defaultRegionName = "";

    private GraphicsHelpers() {
    }

    /** The Compose colour long of an ARGB int. */
    public static long colorOf(int argb) {
        return ComposeNode.colorOf(argb);
    }

    /** A rectangle from a packed offset (x, y floats) and a packed size (width, height floats). */
    public static FloatRect rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new FloatRect(left, top, left + width, top + height);
    }
}

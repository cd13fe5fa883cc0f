package app.core;

/** Reads two floats packed into a long, x in the high 32 bits (Compose's Velocity / Offset). */
public final class PackedFloats {
    private PackedFloats() {
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static String describe(long packed) {
        return "(" + x(packed) + ", " + y(packed) + ") px/sec";
    }
}

package app.core;

/** Text units (Compose's TextUnit packed in a long: type in the upper half, float value below). */
public final class Units {
    private static final long TYPE_SP = 1L << 32;

    private Units() {
    }

    /** value sp. */
    public static long sp(int value) {
        return TYPE_SP | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    /** The sp value of a text unit, 0 for an unspecified one. */
    public static float spValue(long unit) {
        return (unit & 0xFF00000000L) == TYPE_SP ? Float.intBitsToFloat((int) unit) : 0f;
    }
}

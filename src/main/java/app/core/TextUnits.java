package app.core;

/**
 * Compose's TextUnit, packed in a long: the type in bits 32..39 (SP, EM, 0 unspecified) and the
 * float value in the low 32 bits.
 */
public final class TextUnits {
    public static final long UNSPECIFIED = 0L;
    public static final long SP = 4294967296L;
    public static final long EM = 8589934592L;

    private TextUnits() {
    }

    /** value.sp */
    public static long sp(int value) {
        return pack(SP, value);
    }

    public static long rawType(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float rawValue(long unit) {
        return Float.intBitsToFloat((int) (unit & 0xFFFFFFFFL));
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}

package app.core;

/** Text-unit helpers (Compose's TextUnit longs, see {@link TextUnits}). */
public final class ColorsKt {
    private ColorsKt() {
    }

    /** value.sp */
    public static long sp(int value) {
        return TextUnits.pack(TextUnits.SP, value);
    }
}

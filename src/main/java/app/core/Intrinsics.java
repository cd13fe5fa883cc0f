package app.core;

/** Kotlin runtime helpers (Intrinsics ...) under the name the app's files call. */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** value with one decimal, rounded half up (Compose's toStringAsFixed(1)). */
    public static String floatToString(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0f ? "-Infinity" : "Infinity";
        }
        float shifted = value * 10f;
        int whole = (int) shifted;
        float decimal = shifted - whole;
        int rounded = decimal >= 0.5f ? whole + 1 : (decimal <= -0.5f ? whole - 1 : whole);
        return String.valueOf(rounded / 10f);
    }
}

package app.core;

/** Kotlin's math helpers. */
public final class MathHelpers {
    private MathHelpers() {
    }

    /** Kotlin's roundToInt: half rounds up; NaN throws. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}

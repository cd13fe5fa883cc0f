package app.core;

import java.util.Locale;

/** Small shared helpers (Media3's Util) under the name the app's files call. */
public final class Util {
    private Util() {
    }

    /** String.format in a locale that does not change with the device (Locale.US). */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** Checks that the JSON name map has a format and a descriptor to be built from. */
    public static void validate(FormatSettings settings, TypeDescriptor descriptor) {
        if (settings == null || descriptor == null) {
            throw new NullPointerException("A format and a descriptor are required");
        }
    }

    /** Kotlin's checkRadix: radix must be 2..36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}

package app.core;

import java.util.Locale;

/** Web subscription codes ("W…") as the key entry takes them. */
public final class WebCodes {
    private WebCodes() {
    }

    /** The code as typed without spaces, in capitals. */
    public static String normalizeWebCode(String code) {
        return code.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }

    /** Whether code is a web subscription code (Preconditions.isValidCode: "W" then letters, digits and dashes). */
    public static boolean isValidWebCode(String code) {
        return Preconditions.isValidCode(code);
    }
}

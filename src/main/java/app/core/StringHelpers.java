package app.core;

/** String functions (Kotlin's trim, take, isBlank) under the name the app's files call. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** The first n characters (all of a shorter text); the same as take. */
    public static String truncate(int n, String text) {
        return take(n, text);
    }

    /** The text without leading and trailing white space (Character.isWhitespace). */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            boolean match = Character.isWhitespace(text.charAt(!startFound ? start : end));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1);
    }

    /** The first n characters (all of a shorter text). */
    public static String take(int n, String text) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    /** Whether the text is empty or white space only. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** text.toLowerCase(locale); the first locale is the one R8 passed for the check. */
    public static String normalize(java.util.Locale checked, String text, java.util.Locale locale) {
        return text.toLowerCase(locale);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Kotlin's removePrefix: text without a leading prefix (unchanged when it does not start with it). */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}

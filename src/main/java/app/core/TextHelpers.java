package app.core;

import java.util.ArrayList;
import java.util.List;

/** Kotlin string helpers (take, substringBefore, split) under the name the app's files call. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** The first maxLength characters of text (Kotlin's take). */
    public static String shorten(int maxLength, String text) {
        if (maxLength < 0) {
            throw new IllegalArgumentException("Requested character count " + maxLength + " is less than zero.");
        }
        return text.length() <= maxLength ? text : text.substring(0, maxLength);
    }

    /** The text before the first delimiter, or the whole text without one (substringBefore). */
    public static String beforeDelimiter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /**
     * Splits text on any of the delimiters (Kotlin's split(vararg, ignoreCase = false, limit = 0));
     * the defaults mask is unused, and an empty delimiter list keeps the text whole.
     */
    public static List<String> splitBy(String text, String[] delimiters, int defaults) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index = start;
        while (index <= text.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && text.startsWith(delimiter, index)) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                parts.add(text.substring(start, index));
                index += found.length();
                start = index;
            } else {
                index++;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }
}

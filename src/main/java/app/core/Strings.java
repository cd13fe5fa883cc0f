package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class Strings {
    private Strings() {
    }

    /** text without leading and trailing whitespace (Character.isWhitespace, as Kotlin's trim). */
    public static CharSequence trim(String text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            int index = !startFound ? start : end;
            boolean match = Character.isWhitespace(text.charAt(index));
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

    /** True when text is empty or only whitespace. */
    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The part of text before the first delimiter, or all of text when there is none. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** value cut to at most maxLength characters. */
    public static String truncate(int maxLength, String value) {
        return value.length() <= maxLength ? value : value.substring(0, maxLength);
    }

    /** Kotlin's indexOfAny(chars, startIndex, ignoreCase): first index of any of the chars, or -1. */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return kotlin.text.StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /** Kotlin's indexOf(string, startIndex, ignoreCase) with its defaults mask. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) != 0 ? false : ignoreCase);
    }

    /** Whether other[otherOffset, +length) matches text[thisOffset, +length) (Kotlin's regionMatchesImpl). */
    public static boolean regionMatchesImpl(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        if (otherOffset < 0 || thisOffset < 0 || thisOffset > text.length() - length || otherOffset > other.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!kotlin.text.CharsKt.equals(text.charAt(thisOffset + i), other.charAt(otherOffset + i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }

    /** Referential equality. */
    public static boolean isSame(Object a, Object b) {
        return a == b;
    }

    /** prefix followed by value (Kotlin's string template "prefix$value"). */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** Equality by equals, nulls allowed (Intrinsics.areEqual). */
    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** Kotlin's trimEnd(char): text without the trailing run of ch. */
    public static String trimTrailingChar(String text, char ch) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == ch) {
            end--;
        }
        return text.substring(0, end);
    }

    /** Kotlin's removePrefix: text without a leading prefix (unchanged when it does not start with it). */
    public static String stripBom(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** Kotlin's removePrefix under its own name (same as stripBom). */
    public static String removePrefix(String text, String prefix) {
        return stripBom(text, prefix);
    }

    /** Kotlin's trim(): text without leading and trailing whitespace. */
    public static CharSequence trimSpaces(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }

    /** Kotlin's trimStart(): text without leading whitespace. */
    public static CharSequence trimStart(String text) {
        return kotlin.text.StringsKt.trimStart((CharSequence) text);
    }

    /** Kotlin's padEnd(length): text padded with spaces to length. */
    public static String padEnd(int length, String text) {
        return kotlin.text.StringsKt.padEnd(text, length, ' ');
    }

    /** Kotlin's take(n): the first n characters. */
    public static String take(int n, String text) {
        return text.substring(0, Math.min(n, text.length()));
    }

    /**
     * Kotlin's split(vararg delimiters, limit): the parts between any of the chars; limit 0 means no
     * limit, else at most limit parts, the last holding the rest. mask is the default-argument mask.
     */
    public static java.util.List<String> split(String text, char[] delimiters, int limit, int mask) {
        return kotlin.text.StringsKt.split((CharSequence) text, delimiters, false, limit);
    }

    /** Kotlin's substringAfter(delimiter, missing): the text after the first delimiter, or missing. */
    public static String substringAfter(char delimiter, String text, String missing) {
        int index = text.indexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }

    /** Kotlin's substringAfter(delimiter): the text after the first delimiter, or all of text without one. */
    public static String substringAfter(String text, String delimiter) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, text);
    }

    /** Kotlin's substringAfterLast(delimiter, missing): the text after the last delimiter, or missing. */
    public static String afterLastChar(char delimiter, String text, String missing) {
        return substringAfterLast(delimiter, text, missing);
    }

    /** Kotlin's substringAfterLast(delimiter, missing): the text after the last delimiter, or missing. */
    public static String substringAfterLast(char delimiter, String text, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }

    /** Kotlin's startsWith(char). */
    public static boolean startsWithChar(String text, char ch) {
        return text.length() > 0 && text.charAt(0) == ch;
    }

    /** Kotlin's isEmpty(): no characters at all. */
    public static boolean isEmpty(String text) {
        return text.length() == 0;
    }

    /** Kotlin's a == b for two nullable strings. */
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Whether text contains other (Kotlin's contains). */
    public static boolean contains(String text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** Whether text starts with ch (Kotlin's startsWith(char)). */
    public static boolean startsWith(String text, char ch) {
        return kotlin.text.StringsKt.startsWith(text, ch, false);
    }

    /** text without the trailing characters that are among chars (Kotlin's trimEnd(vararg chars)). */
    public static String trimEndChars(String text, char... chars) {
        return kotlin.text.StringsKt.trimEnd(text, chars);
    }
}

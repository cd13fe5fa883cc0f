package app.core;

/** Outlined data-class hash and toString helpers under the name the app's files call. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** One data-class hash step: (acc + Boolean.hashCode(value)) * multiplier. */
    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return HashUtil.mixBoolean(acc, multiplier, value);
    }

    /** One data-class hash step: (acc + text's hash) * multiplier; null counts 0. */
    public static int hashString(int acc, int multiplier, String text) {
        return HashUtil.combine(acc, multiplier, text);
    }

    /** One data-class hash step: (acc + Long.hashCode(value)) * multiplier. */
    public static int hashLong(int acc, long value, int multiplier) {
        return HashUtil.hashLong(acc, value, multiplier);
    }

    /** Appends value and then suffix to builder and returns the whole text. */
    public static String appendClosing(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

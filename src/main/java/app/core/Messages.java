package app.core;

/** Message builders of the index checks under the name the app's files call. */
public final class Messages {
    private Messages() {
    }

    /** prefix, first, middle, second, suffix. */
    public static String formatPair(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** prefix, value, suffix. */
    public static String formatSingle(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}

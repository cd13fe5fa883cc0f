package app.core;

/** Builds an id from a prefix and a number under the name ShardCatalog calls. */
public final class IdStrings {
    private IdStrings() {
    }

    /** prefix followed by number, e.g. (3, "channel_") gives "channel_3". */
    public static String concat(int number, String prefix) {
        return prefix + number;
    }
}

package app.core;

/** String concatenation under the name ShardCatalog calls. */
public final class PrefixStrings {
    private PrefixStrings() {
    }

    public static String concat(String prefix, String text) {
        return prefix + text;
    }
}

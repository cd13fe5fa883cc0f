package app.core;

import org.json.JSONObject;

/** Outlined helpers under the name the app's files call. */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    /**
     * json's string under key ("" when absent). previous is the value the caller read just before;
     * it must not be null.
     */
    public static String readString(String previous, String key, JSONObject json) {
        previous.getClass();
        return json.optString(key);
    }

    /** Closes the resource when it is AutoCloseable. */
    public static void close(Object resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
        }
    }

    /** Appends separator and last to builder and returns the whole text. */
    public static String appendLast(String separator, String last, StringBuilder builder) {
        builder.append(separator);
        builder.append(last);
        return builder.toString();
    }

    /** Appends value and the closing character to builder and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** The parts joined with nothing between them. */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Sets the composite key hash of the current node and runs its attach step; the stand-in
     * keeps neither, so nothing happens.
     */
    public static void applyCompositeKey(int keyHash, Composer composer, Object setKeyHash, Composer sameComposer, Object applyAttached) {
    }

    /** applyCompositeKey under the walkthrough's name: the stand-in keeps no key hash. */
    public static void setCompositeKey(int keyHash, Composer composer, Object setKeyHash, Composer sameComposer, Object applyAttached) {
    }

    /** applyCompositeKey under the review prompt's name: the stand-in keeps no key hash. */
    public static void updateKeyHash(int keyHash, Composer composer, Object setKeyHash, Composer sameComposer, Object applyAttached) {
    }

    /** applyCompositeKey under the home-customisation header's name: the stand-in keeps no key hash. */
    public static void applyKey(int keyHash, Composer composer, Object setKeyHash, Composer sameComposer, Object applyAttached) {
    }

    /** applyCompositeKey under the daily reward paywall's name: the stand-in keeps no key hash. */
    public static void applyKeyHash(int keyHash, Composer composer, Object setKeyHash, Composer sameComposer, Object applyAttached) {
    }

    /** Same as readString: json's string under key ("" when absent), after checking previous is not null. */
    public static String pickField(String previous, String key, JSONObject json) {
        return readString(previous, key, json);
    }

    /** The two texts joined. */
    public static String of(String a, String b) {
        return a + b;
    }

    /** The bundle keys of field ids a to e (media3's Util.intToStringMaxRadix for each). */
    public static String[] of(int a, int b, int c, int d, int e) {
        return new String[]{AudioDevices.fieldKey(a), AudioDevices.fieldKey(b), AudioDevices.fieldKey(c), AudioDevices.fieldKey(d), AudioDevices.fieldKey(e)};
    }

    /** The ordinal of an enum stored as its 1-based number (R8's enum-to-int form). */
    public static int ordinalOf(int value) {
        return value - 1;
    }
}

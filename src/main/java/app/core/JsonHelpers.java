package app.core;

/** JSON read helpers under the name the app's files call. */
public final class JsonHelpers {
    private JsonHelpers() {
    }

    /** Same as KeyBuilder.readString: json's string under key ("" when absent), after checking previous is not null. */
    public static String requireString(String previous, String key, org.json.JSONObject json) {
        return KeyBuilder.readString(previous, key, json);
    }
}

package app.core;

/** Reading helpers over stored preferences. */
public final class LineReader {
    private LineReader() {
    }

    /** The stored value of key, or fallback when there is none. */
    public static Object getOrDefault(MutablePreferences preferences, Object key, Object fallback) {
        Object value = preferences.map.get(key);
        return value != null ? value : fallback;
    }
}

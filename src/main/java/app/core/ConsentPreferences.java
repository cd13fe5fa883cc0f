package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** The consent SDK's stored values, by numeric key; a missing value reads as "". */
public final class ConsentPreferences {
    private final ConcurrentHashMap<Integer, String> values = new ConcurrentHashMap<>();

    public String readString(int key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    public void writeString(int key, String value) {
        values.put(key, value);
    }
}

package app.core;

import java.util.Map;
import java.util.NoSuchElementException;

/** Map helpers under the name the app's files call. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The value of key; throws NoSuchElementException when map has none (Kotlin's getValue). */
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}

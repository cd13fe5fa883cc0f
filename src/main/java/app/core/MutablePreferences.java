package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stored preferences being edited (DataStore's MutablePreferences): values by key, frozen once the edit ends. */
public final class MutablePreferences {
    public final Map map = new LinkedHashMap();
    public boolean frozen;

    /** Checks that the edit has not ended (DataStore's checkNotFrozen); throws if it has. */
    public void clear() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void put(Object key, Object value) {
        clear();
        map.put(key, value);
    }

    public Map getMap() {
        return java.util.Collections.unmodifiableMap(map);
    }
}

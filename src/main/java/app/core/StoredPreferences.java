package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A snapshot of stored preferences (DataStore's Preferences): values by key. */
public final class StoredPreferences {
    private final Map<PreferenceKey, Object> values;

    public StoredPreferences(Map<PreferenceKey, Object> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public Map<PreferenceKey, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }
}

package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Settings that rules change; a clone is a snapshot to roll back to. */
public final class Settings implements Cloneable {
    public Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public Settings clone() {
        Settings copy = new Settings();
        copy.values = new LinkedHashMap<>(values);
        return copy;
    }
}

package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** The saveable-state registry of one shown key: providers of its values, saved when the key leaves. */
public class SelectionValue {
    /** Value providers by name (Function0s). */
    public final Map<String, Function0> providers = new LinkedHashMap<>();

    /** The values to save: each provider's current value that is not null. */
    public Map value() {
        Map<String, Object> saved = new LinkedHashMap<>();
        for (Map.Entry<String, Function0> entry : providers.entrySet()) {
            Object value = entry.getValue().invoke();
            if (value != null) {
                saved.put(entry.getKey(), value);
            }
        }
        return saved;
    }
}

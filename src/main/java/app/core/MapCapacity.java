package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map builders (Kotlin's mapOf(vararg pairs)) under the name the app's files call. */
public final class MapCapacity {
    private MapCapacity() {
    }

    /** A map of the pairs' first to second, in the given order; a later pair replaces an earlier key. */
    public static Map ofEntries(ColorRange... entries) {
        Map<Object, Object> map = new LinkedHashMap<>(Math.max(16, entries.length * 2));
        for (ColorRange entry : entries) {
            map.put(entry.first, entry.second);
        }
        return map;
    }

    /** Same as ofEntries (Kotlin's mapOf(vararg pairs)). */
    public static Map mapOf(ColorRange... entries) {
        return ofEntries(entries);
    }
}

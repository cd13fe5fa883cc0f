package app.core;

import java.util.LinkedHashMap;

/** Map helpers (Kotlin's MapsKt) under the name the app's files call. */
public final class EntryIndex {
    private EntryIndex() {
    }

    /** Kotlin's mutableMapOf(pairs): a new insertion-ordered map of the pairs; a later key replaces an earlier one. */
    public static LinkedHashMap mapOf(ColorRange... pairs) {
        LinkedHashMap map = new LinkedHashMap(Math.max(16, pairs.length * 4 / 3 + 1));
        for (ColorRange pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** The initial capacity of a hash map meant to hold expectedSize entries (Kotlin's mapCapacity). */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** A new insertion-ordered copy of map (Kotlin's toMap). */
    public static LinkedHashMap copyMap(java.util.Map map) {
        return new LinkedHashMap(map);
    }

    /** The initial capacity of a hash set meant to hold expectedSize elements (Kotlin's mapCapacity). */
    public static int hashCapacity(int expectedSize) {
        return mapCapacity(expectedSize);
    }
}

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
}

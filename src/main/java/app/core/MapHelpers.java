package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kotlin's mapOf(vararg pairs) under the name ChannelSource calls. */
public final class MapHelpers {
    private MapHelpers() {
    }

    /** An insertion-ordered map of the pairs (first to second); a later pair replaces an earlier key. */
    public static Map mapOf(ColorRange[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (ColorRange pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}

package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Maps built by a filling function (Kotlin's buildMap). */
public final class IndexMaps {
    private IndexMaps() {
    }

    /** A new map that builder fills (it gets the empty map). */
    public static Map build(Function1 builder) {
        Map map = new LinkedHashMap();
        builder.invoke(map);
        return map;
    }
}

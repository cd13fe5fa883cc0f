package app.core;

import java.util.HashMap;
import java.util.Map;

/** The smallest visible change of each animated value type, by converter. */
public final class VisibilityThresholds {
    public static final Map MAP;

    static {
        Map map = new HashMap();
        map.put(VectorConverters.FLOAT, 0.01f);
        map.put(VectorConverters.INT_SIZE, new IntSizeValue(IntSizeValue.pack(1, 1)));
        map.put(VectorConverters.INT_OFFSET, IntSizeValue.pack(1, 1));
        MAP = map;
    }

    private VisibilityThresholds() {
    }
}

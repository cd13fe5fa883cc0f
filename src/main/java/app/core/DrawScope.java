package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The receiver of a semantics block: the properties it puts (SemanticsPropertyReceiver). */
public class DrawScope {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public final void put(Object key, Object value) {
        values.put(key, value);
    }
}

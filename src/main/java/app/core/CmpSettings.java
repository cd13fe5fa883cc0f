package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Start-up settings of the consent SDK: the default consent values to load. */
public final class CmpSettings {
    public Map<String, Object> values = new LinkedHashMap<>();
}

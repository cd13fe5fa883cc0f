package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Properties a node sets for accessibility and tests (Compose's SemanticsConfiguration). */
public final class SemanticsConfig {
    public final Map<Object, Object> values = new LinkedHashMap<>();
}

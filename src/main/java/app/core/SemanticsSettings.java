package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The semantics properties of a node (Compose's SemanticsConfiguration). */
public final class SemanticsSettings {
    public final Map<Object, Object> properties = new LinkedHashMap<>();
    public boolean mergingDescendants;
    public boolean clearingSemantics;
}

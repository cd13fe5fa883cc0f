package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The pointer changes of one input event, by pointer id. */
public final class Target {
    public final Map<Long, TouchEvent> changes = new LinkedHashMap<>();
}

package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entries guarded by their own monitor; prepare drops the entries marked stale before a task runs. */
public final class Lock {
    public final Map<Object, Boolean> entries = new LinkedHashMap<>();

    /** Removes the stale entries (those mapped to false). Call while holding entries' monitor. */
    public void prepare() {
        entries.values().removeIf(live -> !live);
    }
}

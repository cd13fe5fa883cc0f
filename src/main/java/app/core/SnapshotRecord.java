package app.core;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** The observed scopes of one onChanged callback (SnapshotStateObserver's ObservedScopeMap). */
public final class SnapshotRecord {
    public final Function1 onChanged;
    /** The scope being observed now, its pass token, and its read set. */
    public Object key;
    public int generation = -1;
    public ObserverSet observers;
    /** Scope to its reads. */
    public final Map<Object, ObserverSet> table = new HashMap<>();
    /** Read object to the scopes that read it. */
    public final Map<Object, Set<Object>> valueToScopes = new HashMap<>();
    public final Set<Object> invalidated = new LinkedHashSet<>();

    public SnapshotRecord(Function1 onChanged) {
        this.onChanged = onChanged;
    }

    /** Records that scope read value in the pass with the given token. */
    public void recordRead(Object value, int generation, Object scope, ObserverSet reads) {
        reads.put(value, generation);
        valueToScopes.computeIfAbsent(value, k -> new LinkedHashSet<>()).add(scope);
    }

    /** Marks the scopes that read any of the changed objects; true if any is marked. */
    public boolean recordInvalidation(Set changes) {
        boolean any = false;
        for (Object changed : changes) {
            Set<Object> scopes = valueToScopes.get(changed);
            if (scopes != null) {
                any |= invalidated.addAll(scopes);
            }
        }
        return any;
    }

    /** Calls onChanged for each marked scope and clears the marks. */
    public void notifyInvalidated() {
        Object[] scopes = invalidated.toArray();
        invalidated.clear();
        for (Object scope : scopes) {
            onChanged.invoke(scope);
        }
    }
}

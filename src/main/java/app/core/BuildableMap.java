/*
 * An insertion-ordered map backed by a LinkedHashMap. put, remove and clear check frozen first and
 * throw once it is set, while reads never check it. EMPTY is one shared instance that is frozen
 * from the start.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that is filled and then frozen read-only by ErrorScreen.build (Kotlin's MapBuilder). */
public final class BuildableMap extends AbstractMap {
    public static final BuildableMap EMPTY;

    static {
        EMPTY = new BuildableMap(0);
        // Freezing the shared empty instance makes every put, remove or clear on it throw
        // UnsupportedOperationException.
        EMPTY.frozen = true;
    }

    private final LinkedHashMap entries;
    public boolean frozen;
    /** The number of entries. */
    public int length;

    public BuildableMap(int initialCapacity) {
        // The capacity is raised to at least 1, so 0 or a negative request still builds the table.
        entries = new LinkedHashMap(Math.max(initialCapacity, 1));
    }

    /** Throws once the map is frozen. */
    public void checkIsMutable() {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkIsMutable();
        Object old = entries.put(key, value);
        // length is resynced after each change, so it equals size() as long as changes go through
        // these methods.
        length = entries.size();
        return old;
    }

    @Override
    public Object remove(Object key) {
        checkIsMutable();
        Object old = entries.remove(key);
        length = entries.size();
        return old;
    }

    @Override
    public void clear() {
        checkIsMutable();
        entries.clear();
        length = 0;
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Set<Map.Entry> entrySet() {
        // The unmodifiable view makes removal through entrySet, or through the keySet and values
        // that AbstractMap builds on it, throw, so those calls cannot get past the frozen check.
        return Collections.unmodifiableSet(entries.entrySet());
    }
}

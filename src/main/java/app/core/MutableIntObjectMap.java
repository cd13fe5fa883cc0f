/*
 * Keeps int-keyed values in a HashMap with boxed Integer keys. set replaces any earlier value for
 * that key. get returns null both for an absent key and for a key stored with null, so containsKey
 * is needed to tell the two apart.
 */
package app.core;

import java.util.HashMap;

/** A map from int keys to objects (androidx's MutableIntObjectMap). */
public class MutableIntObjectMap {
    private final HashMap<Integer, Object> entries;

    public MutableIntObjectMap(int initialCapacity) {
        entries = new HashMap<>(initialCapacity);
    }

    public void set(int key, Object value) {
        entries.put(key, value);
    }

    public Object get(int key) {
        return entries.get(key);
    }

    public boolean containsKey(int key) {
        return entries.containsKey(key);
    }

    public int getSize() {
        return entries.size();
    }
}

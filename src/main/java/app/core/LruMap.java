package app.core;

import java.util.LinkedHashMap;

/** A LinkedHashMap in insertion or access order; kind tells the callers' maps apart. */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    public final int kind;

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder, int kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }
}

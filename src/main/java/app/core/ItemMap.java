/*
 * Maps keys to values in parallel keys and values arrays, with full slots marked in ItemSet's
 * metadata and found by ItemSet.find's linear probe. A negative probe result means the key is
 * absent, and put fills the free slot it names. Growth and removal both rebuild the table by
 * re-inserting each entry.
 */
package app.core;

import java.util.Arrays;

/** A hash map in the same flat slot table as {@link ItemSet} (androidx.collection's ScatterMap). */
public class ItemMap {
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    int size;

    public ItemMap() {
        init(7);
    }

    private void init(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = ItemSet.emptyMetadata(capacity);
        size = 0;
    }

    public final int size() {
        return size;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    /** Index of the key, or the complement of the free slot where it would go. */
    public final int findKeyIndex(Object key) {
        return ItemSet.find(keys, metadata, key);
    }

    public final boolean containsKey(Object key) {
        return findKeyIndex(key) >= 0;
    }

    public final Object get(Object key) {
        int index = findKeyIndex(key);
        return index >= 0 ? values[index] : null;
    }

    public final Object put(Object key, Object value) {
        int index = findKeyIndex(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // At most seven eighths of the slots are full, so the probe always meets a free slot. With
        // 7 slots, adding a seventh key (size 6) moves the table to capacityFor(7), which is 15.
        if (size + 1 > keys.length * 7 / 8) {
            rebuild(ItemSet.capacityFor(size + 1), null, false);
            // A key's probe position depends on the capacity, so its free slot must be found again
            // in the new table.
            index = findKeyIndex(key);
        }
        index = ~index;
        keys[index] = key;
        values[index] = value;
        ItemSet.mark(metadata, index, true);
        size++;
        return null;
    }

    public final Object remove(Object key) {
        int index = findKeyIndex(key);
        if (index < 0) {
            return null;
        }
        Object old = values[index];
        // The probe has no tombstones, so emptying one slot would cut the probe chain of later
        // keys; instead the table is rebuilt at the same size without this key.
        rebuild(keys.length, key, true);
        return old;
    }

    public final void clear() {
        Arrays.fill(keys, null);
        Arrays.fill(values, null);
        Arrays.fill(metadata, ItemSet.EMPTY_GROUP);
        size = 0;
    }

    private void rebuild(int capacity, Object dropped, boolean drop) {
        Object[] oldKeys = keys;
        Object[] oldValues = values;
        long[] oldMetadata = metadata;
        init(capacity);
        for (int i = 0; i < oldKeys.length; i++) {
            if (ItemSet.isFull(oldMetadata, i) && !(drop && java.util.Objects.equals(oldKeys[i], dropped))) {
                int index = ~findKeyIndex(oldKeys[i]);
                keys[index] = oldKeys[i];
                values[index] = oldValues[i];
                ItemSet.mark(metadata, index, true);
                size++;
            }
        }
    }
}

/*
 * Adds the java.util.Map interface to the Attributes storage it extends, with lazily built key,
 * value and entry views plus bulk key operations. Each view accessor creates its view on the first
 * call and caches it in a public field, so later calls return the same object. putAll sizes the
 * hash and slot arrays once up front, then inserts entry by entry through put.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends Attributes implements Map {
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    @Override
    public Set entrySet() {
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this, 0);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    /**
     * Stops at the first element that is not a key; an empty collection yields true.
     */
    public boolean containsAllKeys(final Collection collection) {
        final Iterator<Object> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!super.containsKey(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView == null) {
            keySetView = new KeySetView(this);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    @Override
    public void putAll(final Map map) {
        // For a map of 3 entries receiving 2, n is 5, so hashes grows to 5 slots and array to 10,
        // twice the entry count, but only if hashes is shorter; duplicate keys make n an
        // overestimate, never too small.
        final int count = this.count;
        final int n = map.size() + count;
        final int countBefore = this.count;
        final int[] hashes = this.hashes;
        if (hashes.length < n) {
            this.hashes = Arrays.copyOf(hashes, n);
            this.array = Arrays.copyOf(this.array, n * 2);
        }
        // The count is read before the copies and compared after them; any change in between is
        // handed to MutationGuard as a concurrent modification.
        if (this.count != countBefore) {
            MutationGuard.throwConcurrentModification();
        }
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Reports true only if the entry count dropped, so listed keys that were absent change
     * nothing.
     */
    public boolean removeAllKeys(final Collection collection) {
        final int count = this.count;
        final Iterator<Object> iterator = collection.iterator();
        while (iterator.hasNext()) {
            super.remove(iterator.next());
        }
        return count != this.count;
    }

    @Override
    public Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ValuesView(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }

    public ArrayMap() {
    }

    public ArrayMap(final int n) {
        super(n);
    }
}

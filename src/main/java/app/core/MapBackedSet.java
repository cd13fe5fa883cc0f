/*
 * Set whose elements are the keys of a RequestHeaders map; size, lookup, add, remove and iteration
 * all act on that map directly. remove and the bulk mutators call checkMutable on the map first,
 * and the bulk mutators then defer to the superclass. EMPTY wraps the shared RequestHeaders.EMPTY.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends MutableSetBase implements Serializable {
    public final RequestHeaders map;
    public static final MapBackedSet EMPTY = new MapBackedSet(RequestHeaders.EMPTY);

    public MapBackedSet(final RequestHeaders map) {
        super(0);
        this.map = map;
    }

    public MapBackedSet() {
        super(0);
        this.map = new RequestHeaders();
    }

    @Override
    public int getSize() {
        return this.map.count;
    }

    public boolean contains(final Object o) {
        return this.map.containsKey(o);
    }

    public boolean remove(final Object o) {
        this.map.checkMutable();
        // A negative index means the key is absent, so nothing is removed and false is returned.
        final int n = this.map.findKey(o);
        if (n < 0) {
            return false;
        }
        this.map.removeAt(n);
        return true;
    }

    public boolean add(final Object o) {
        // Only a non-negative result from addKey is reported as a change.
        return this.map.addKey(o) >= 0;
    }

    public boolean removeAll(final Collection collection) {
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    public boolean retainAll(final Collection collection) {
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    public void clear() {
        this.map.clear();
    }

    public Iterator iterator() {
        return new MapKeyIterator(this.map, 1);
    }

    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    public boolean addAll(final Collection collection) {
        this.map.checkMutable();
        return super.addAll(collection);
    }
}

/*
 * Walks every value of a MultiMap as one flat sequence, stepping through the map's entries and,
 * within each, the entry's collection. next() moves to the next entry only when the current
 * collection's iterator is used up. remove() keeps the map and the owner's totalSize count in
 * step.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlatValuesIterator implements Iterator {
    public final MultiMap owner;
    public final Iterator entries;
    public Object currentKey;
    public Collection currentValues;
    public Iterator valueIterator;

    public FlatValuesIterator(MultiMap multiMap) {
        this.owner = multiMap;
        this.entries = multiMap.map.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entries.hasNext() || this.valueIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Moving to a new entry replaces currentKey, currentValues and valueIterator together, so
        // remove() acts on the collection the last value came from.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entries.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.currentValues = collection;
            this.valueIterator = collection.iterator();
        }
        return this.valueIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.valueIterator.remove();
        Collection collection = this.currentValues;
        Objects.requireNonNull(collection);
        // An entry whose collection becomes empty is dropped from the map, and totalSize then
        // shrinks by one for the removed value.
        if (((Collection) collection).isEmpty()) {
            this.entries.remove();
        }
        MultiMap multiMap = this.owner;
        multiMap.totalSize--;
    }
}

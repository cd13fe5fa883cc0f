/*
 * Navigable set view over the keys of a NavigableMap that also keeps the MultiMap it belongs to.
 * Lookups such as ceiling, floor, higher and lower go to the map's key methods. Every range or
 * reversed view wraps the matching map view in a new instance that shares the same MultiMap, so
 * derived sets stay backed by the original map.
 */
package app.core;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class KeyedNavigableSet extends SortedKeySet implements NavigableSet {
    /**
     * Owning MultiMap, handed unchanged to every derived view.
     */
    public final MultiMap keyRef;

    public KeyedNavigableSet(MultiMap multiMap, NavigableMap navigableMap) {
        super(multiMap, navigableMap);
        this.keyRef = multiMap;
    }

    @Override
    public final NavigableMap map() {
        // The base class holds the map untyped. This cast relies on the constructor, which accepts
        // only a NavigableMap.
        return (NavigableMap) this.backingMap;
    }

    @Override // java.util.NavigableSet
    public final Object ceiling(Object obj) {
        return map().ceilingKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Iterator descendingIterator() {
        return ((KeyedSetView) descendingSet()).iterator();
    }

    @Override // java.util.NavigableSet
    public final NavigableSet descendingSet() {
        return new KeyedNavigableSet(this.keyRef, map().descendingMap());
    }

    @Override // java.util.NavigableSet
    public final Object floor(Object obj) {
        return map().floorKey(obj);
    }

    @Override // java.util.NavigableSet
    public final NavigableSet headSet(Object obj, boolean z) {
        return new KeyedNavigableSet(this.keyRef, map().headMap(obj, z));
    }

    @Override // java.util.NavigableSet
    public final Object higher(Object obj) {
        return map().higherKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Object lower(Object obj) {
        return map().lowerKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Object pollFirst() {
        // Removes through the iterator so the entry also leaves the backing map. An empty set
        // returns null instead of throwing.
        KeyedIterator keyedIterator = (KeyedIterator) iterator();
        if (!keyedIterator.hasNext()) {
            return null;
        }
        Object next = keyedIterator.next();
        keyedIterator.remove();
        return next;
    }

    @Override // java.util.NavigableSet
    public final Object pollLast() {
        // Walks the reversed view, so the first element found is the greatest key, and removal
        // goes through that view's iterator.
        Iterator descendingIterator = descendingIterator();
        if (!descendingIterator.hasNext()) {
            return null;
        }
        Object next = descendingIterator.next();
        descendingIterator.remove();
        return next;
    }

    @Override // java.util.NavigableSet
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new KeyedNavigableSet(this.keyRef, map().subMap(obj, z, obj2, z2));
    }

    @Override // java.util.NavigableSet
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new KeyedNavigableSet(this.keyRef, map().tailMap(obj, z));
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        // The SortedSet forms follow that interface's contract: headSet excludes the bound,
        // tailSet includes it, and subSet includes the lower bound and excludes the upper.
        return headSet(obj, false);
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }
}

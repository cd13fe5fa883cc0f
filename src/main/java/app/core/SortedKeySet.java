/*
 * Presents the keys of a SortedMap as a SortedSet tied to a MultiMap. Ordering queries go straight
 * to the map. Each range view wraps the matching sub-map in a new SortedKeySet that shares the
 * same MultiMap, so views stay linked to the map they came from.
 */
package app.core;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySet extends KeySetBase implements SortedSet {
    public final MultiMap backingSet;

    public SortedKeySet(MultiMap multiMap, SortedMap map) {
        super(multiMap, map);
        backingSet = multiMap;
    }

    /**
     * Casts the map held by KeySetBase; the constructor passes it a SortedMap, which this cast
     * relies on.
     */
    public SortedMap map() {
        return (SortedMap) map;
    }

    @Override
    public final Comparator comparator() {
        return map().comparator();
    }

    @Override
    public final Object first() {
        // On an empty map, firstKey here and lastKey below throw NoSuchElementException.
        return map().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        // headMap excludes toElement, so the view holds only keys strictly below it.
        SortedMap headMap = map().headMap(toElement);
        return new SortedKeySet(backingSet, headMap);
    }

    @Override
    public final Object last() {
        return map().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        SortedMap subMap = map().subMap(fromElement, toElement);
        return new SortedKeySet(backingSet, subMap);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        SortedMap tailMap = map().tailMap(fromElement);
        return new SortedKeySet(backingSet, tailMap);
    }
}

/*
 * Presents a CompactHashMap backwards: a lookup by key here searches the backing map's values and
 * returns the matching key, and writes go through the backing map's inverse operations. Every
 * method switches on variant, which picks between two families of backing-map helpers and
 * entry-set classes; in several methods both branches make the same call. Only a lazily built
 * entry-set view is stored here. The inverse key set is cached on the backing map itself, so every
 * view of that map shares it.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

// Inverse view of a backing map: its keys and values swap roles here.
public final class MapViewAdapter extends AbstractMap implements Map, Serializable {

    /**
     * 0 selects the first helper family; any other value selects the second.
     */
    public final int variant;

    public final AbstractMap backingMap;

    /**
     * Built on the first entrySet call and transient, so after deserialization it is rebuilt
     * lazily.
     */
    public transient AbstractSet entrySetView;

    /**
     * abstractMap must be a CompactHashMap, because every method casts it.
     */
    public MapViewAdapter(AbstractMap abstractMap, int i) {
        this.variant = i;
        this.backingMap = abstractMap;
    }

    @Override
    public final void clear() {
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                ((CompactHashMap) abstractMap).clear();
                return;
            default:
                ((CompactHashMap) abstractMap).clear();
                return;
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key here is a value of the backing map, so the check is swapped; containsValue mirrors
        // this.
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                return ((CompactHashMap) abstractMap).containsValue(obj);
            default:
                return ((CompactHashMap) abstractMap).containsValue(obj);
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                return ((CompactHashMap) abstractMap).containsKey(obj);
            default:
                return ((CompactHashMap) abstractMap).containsKey(obj);
        }
    }

    @Override
    public final Set entrySet() {
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                AbstractSet abstractSet = this.entrySetView;
                if (abstractSet == null) {
                    abstractSet = new HashMapEntrySet((CompactHashMap) abstractMap, 0);
                    this.entrySetView = abstractSet;
                }
                return abstractSet;
            default:
                AbstractSet abstractSet2 = this.entrySetView;
                if (abstractSet2 == null) {
                    abstractSet2 = new EntrySetView((CompactHashMap) abstractMap, 1);
                    this.entrySetView = abstractSet2;
                }
                return abstractSet2;
        }
    }

    @Override
    public final Object get(Object obj) {
        // Hashes obj, finds the backing entry whose value equals it and returns that entry's key;
        // an index of -1 means absent and gives null.
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                CompactHashMap compactHashMap = (CompactHashMap) abstractMap;
                int hash = HashCodeUtil.smearedHash(obj);
                int index = compactHashMap.indexOfValue(hash, obj);
                if (index == -1) {
                    return null;
                }
                return compactHashMap.keys[index];
            default:
                CompactHashMap compactHashMap2 = (CompactHashMap) abstractMap;
                compactHashMap2.getClass();
                int hash2 = HashCodes.smearedHash(obj);
                int index2 = compactHashMap2.findValueIndex(hash2, obj);
                if (index2 == -1) {
                    return null;
                }
                return compactHashMap2.keys[index2];
        }
    }

    @Override
    public final Set keySet() {
        // The set is stored on the backing map, so it survives across calls and is shared with any
        // other view of the same map.
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                CompactHashMap compactHashMap = (CompactHashMap) abstractMap;
                CompactHashMapKeySet compactHashMapKeySet = (CompactHashMapKeySet) compactHashMap.inverseKeySet;
                if (compactHashMapKeySet == null) {
                    compactHashMapKeySet = new CompactHashMapKeySet(compactHashMap, 2);
                    compactHashMap.inverseKeySet = compactHashMapKeySet;
                }
                return compactHashMapKeySet;
            default:
                CompactHashMap compactHashMap2 = (CompactHashMap) abstractMap;
                KeySetView keySetView = (KeySetView) compactHashMap2.inverseKeySet;
                if (keySetView == null) {
                    keySetView = new KeySetView(compactHashMap2, 2);
                    compactHashMap2.inverseKeySet = keySetView;
                }
                return keySetView;
        }
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // Delegates to the backing map's inverse put; variant 0 also passes false as a third
        // argument.
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                return ((CompactHashMap) abstractMap).putInverse(obj, obj2, false);
            default:
                return ((CompactHashMap) abstractMap).inversePut(obj, obj2);
        }
    }

    @Override
    public final Object remove(Object obj) {
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                CompactHashMap compactHashMap = (CompactHashMap) abstractMap;
                int hash = HashCodeUtil.smearedHash(obj);
                int index = compactHashMap.indexOfValue(hash, obj);
                if (index == -1) {
                    return null;
                }
                // The key is read before removal, which frees the slot; an absent value returns
                // null without changes.
                Object obj2 = compactHashMap.keys[index];
                compactHashMap.removeEntry(index, hash);
                return obj2;
            default:
                CompactHashMap compactHashMap2 = (CompactHashMap) abstractMap;
                compactHashMap2.getClass();
                int hash2 = HashCodes.smearedHash(obj);
                int index2 = compactHashMap2.findValueIndex(hash2, obj);
                if (index2 == -1) {
                    return null;
                }
                Object obj3 = compactHashMap2.keys[index2];
                // This family's removal needs both hashes, so the key's hash is computed here
                // alongside the value's hash2.
                compactHashMap2.removeEntryWithHashes(index2, HashCodes.smearedHash(obj3), hash2);
                return obj3;
        }
    }

    @Override
    public final int size() {
        // Each backing entry is one entry here too, so the counts match.
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                return ((CompactHashMap) abstractMap).size;
            default:
                return ((CompactHashMap) abstractMap).size;
        }
    }

    @Override
    public final Collection values() {
        // The backing map's keys are this view's values.
        int i = this.variant;
        AbstractMap abstractMap = this.backingMap;
        switch (i) {
            case 0:
                return ((CompactHashMap) abstractMap).keySet();
            default:
                return ((CompactHashMap) abstractMap).keySet();
        }
    }
}

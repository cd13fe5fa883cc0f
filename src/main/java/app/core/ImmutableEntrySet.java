/*
 * Read-only entry-set view over a KeyValueMap, backed by keysAndValues and sized by entryCount.
 * Iteration and copying go through one EntryListView, created on first use and kept in cachedList,
 * while membership is checked against the map itself.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ListBackedSet {

    public final transient KeyValueMap map;
    public final transient Object[] keysAndValues;

    public final transient int entryCount;

    public ImmutableEntrySet(KeyValueMap map, Object[] keysAndValues, int entryCount) {
        super(1);
        this.map = map;
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its value is non-null and equals the map's value for its
            // key, so an entry with a null value is never reported as contained.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyInto(Object[] array) {
        IndexedList list = this.cachedList;
        if (list == null) {
            list = new EntryListView(this);
            this.cachedList = list;
        }
        return list.copyInto(array);
    }

    @Override
    public final Iterator iterator() {
        IndexedList list = this.cachedList;
        if (list == null) {
            list = new EntryListView(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}

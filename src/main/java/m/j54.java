/*
 * Read-only list view over a k54's entries that returns each position as an immutable key/value
 * pair.
 */
package m;

import java.util.AbstractMap;
import java.util.Objects;

public final class j54 extends v82 {
    public final k54 c;

    public j54(k54 map) {
        this.c = map;
    }

    @Override
    public final Object get(int i) {
        k54 map = this.c;
        // ft5.q is given i and the entry count f before the array is read.
        ft5.q(i, map.f);
        // Keys and values are stored interleaved
        int keyIndex = i * 2;
        Object[] entries = map.e;
        // Entry 2 reads e[4] as its key and e[5] as its value; a null in either slot throws
        // NullPointerException.
        Object key = Objects.requireNonNull(entries[keyIndex]);
        Object value = Objects.requireNonNull(entries[keyIndex + 1]);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final int size() {
        return this.c.f;
    }
}

package app.core;

import java.util.Arrays;
import java.util.Objects;

/**
 * A hash map in a flat slot table (the layout of androidx.collection's MutableScatterMap): keys,
 * values and metadata longs holding eight one-byte slot markers each. A byte below 0x80 marks a
 * full slot, 0x80 an empty one and 0xFE a removed one; the table has 2^k - 1 slots, so the
 * metadata scan's last group holds seven. ErrorScreen uses it as a one-or-many map.
 */
public class DownloadCallback {
    static final long EMPTY = 0x80L;
    static final long DELETED = 0xFEL;

    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    int size;
    int used;

    public DownloadCallback() {
        init(7);
    }

    private void init(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        size = 0;
        used = 0;
    }

    private long marker(int index) {
        return (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFFL;
    }

    private void setMarker(int index, long marker) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | (marker << shift);
    }

    private static int hashOf(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return h ^ (h >>> 16);
    }

    /** Index of key, or the complement of the first free slot on its probe path. */
    private int probe(Object key) {
        int capacity = keys.length;
        int hash = hashOf(key);
        int index = (hash & Integer.MAX_VALUE) % capacity;
        int free = -1;
        while (true) {
            long m = marker(index);
            if (m == EMPTY) {
                return ~(free >= 0 ? free : index);
            }
            if (m == DELETED) {
                if (free < 0) {
                    free = index;
                }
            } else if (m == (hash & 0x7F) && Objects.equals(keys[index], key)) {
                return index;
            }
            index = (index + 1) % capacity;
        }
    }

    public final int size() {
        return size;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final Object get(Object key) {
        int index = probe(key);
        return index >= 0 ? values[index] : null;
    }

    /**
     * The slot of key; for a new key, the complement of the slot now taken for it (the key is
     * stored there, and the caller stores the value).
     */
    public final int findKeyIndex(Object key) {
        int index = probe(key);
        if (index >= 0) {
            return index;
        }
        if (used + 1 > keys.length * 7 / 8) {
            grow();
            index = probe(key);
        }
        int slot = ~index;
        if (marker(slot) == EMPTY) {
            used++;
        }
        setMarker(slot, hashOf(key) & 0x7F);
        keys[slot] = key;
        values[slot] = null;
        size++;
        return ~slot;
    }

    public final Object remove(Object key) {
        int index = probe(key);
        if (index < 0) {
            return null;
        }
        Object value = values[index];
        removeAt(index);
        return value;
    }

    /** Empties the slot at index; other slots keep their place, so a scan may go on. */
    public final void removeAt(int index) {
        setMarker(index, DELETED);
        keys[index] = null;
        values[index] = null;
        size--;
    }

    /** Moves the entries into a table big enough for them and one more, dropping removed slots. */
    private void grow() {
        Object[] oldKeys = keys;
        Object[] oldValues = values;
        long[] oldMetadata = metadata;
        int capacity = 7;
        while (capacity * 7 / 8 < size + 1) {
            capacity = capacity * 2 + 1;
        }
        init(capacity);
        for (int i = 0; i < oldKeys.length; i++) {
            if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                int slot = ~findKeyIndex(oldKeys[i]);
                values[slot] = oldValues[i];
            }
        }
    }
}

package app.core;

import java.util.Arrays;
import java.util.Objects;

/**
 * A hash set kept in a flat slot table (the layout of androidx.collection's ScatterSet): elements
 * plus metadata longs holding eight one-byte slot markers each; a byte below 0x80 marks a full slot.
 */
public class ItemSet {
    static final long EMPTY_GROUP = 0x8080808080808080L;

    public Object[] elements;
    public long[] metadata;
    int size;

    public ItemSet() {
        this(7);
    }

    public ItemSet(int initialCapacity) {
        init(capacityFor(initialCapacity));
    }

    /** Table sizes are 2^k - 1, so that the metadata scan's last group holds seven slots. */
    static int capacityFor(int wanted) {
        int capacity = 7;
        while (capacity * 7 / 8 < wanted) {
            capacity = capacity * 2 + 1;
        }
        return capacity;
    }

    static long[] emptyMetadata(int capacity) {
        long[] metadata = new long[(capacity + 1) / 8 + 1];
        Arrays.fill(metadata, EMPTY_GROUP);
        return metadata;
    }

    static boolean isFull(long[] metadata, int index) {
        return ((metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFFL) < 0x80L;
    }

    static void mark(long[] metadata, int index, boolean full) {
        int shift = (index & 7) << 3;
        long group = metadata[index >> 3] & ~(0xFFL << shift);
        metadata[index >> 3] = group | ((full ? 0L : 0x80L) << shift);
    }

    /** Index of the element, or the complement of the free slot where it would go. */
    static int find(Object[] table, long[] metadata, Object element) {
        int capacity = table.length;
        int hash = element == null ? 0 : element.hashCode();
        int index = ((hash ^ (hash >>> 16)) & Integer.MAX_VALUE) % capacity;
        while (isFull(metadata, index)) {
            if (Objects.equals(table[index], element)) {
                return index;
            }
            index = (index + 1) % capacity;
        }
        return ~index;
    }

    private void init(int capacity) {
        elements = new Object[capacity];
        metadata = emptyMetadata(capacity);
        size = 0;
    }

    public final int size() {
        return size;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final boolean isNotEmpty() {
        return size != 0;
    }

    public final boolean contains(Object element) {
        return find(elements, metadata, element) >= 0;
    }

    public final boolean add(Object element) {
        if (contains(element)) {
            return false;
        }
        if (size + 1 > elements.length * 7 / 8) {
            rebuild(capacityFor(size + 1), null);
        }
        int index = ~find(elements, metadata, element);
        elements[index] = element;
        mark(metadata, index, true);
        size++;
        return true;
    }

    /** Kotlin's `set += element`. */
    public final void plusAssign(Object element) {
        add(element);
    }

    public final boolean remove(Object element) {
        if (!contains(element)) {
            return false;
        }
        rebuild(elements.length, element);
        return true;
    }

    public final void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, EMPTY_GROUP);
        size = 0;
    }

    /** Re-inserts every element but the dropped one into a table of the given capacity. */
    private void rebuild(int capacity, Object dropped) {
        Object[] oldElements = elements;
        long[] oldMetadata = metadata;
        init(capacity);
        for (int i = 0; i < oldElements.length; i++) {
            if (isFull(oldMetadata, i) && !Objects.equals(oldElements[i], dropped)) {
                int index = ~find(elements, metadata, oldElements[i]);
                elements[index] = oldElements[i];
                mark(metadata, index, true);
                size++;
            }
        }
    }

    /** The set as a java.util.Set view. */
    public final ItemSetWrapper asSet() {
        return new ItemSetWrapper(this);
    }
}

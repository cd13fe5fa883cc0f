/*
 * A fixed-size list that reads slots 0 to size-1 of the array it is given, so slots past size can
 * never be reached.
 */
package app.core;

/** An ImmutableList over the first size slots of an array (Guava's RegularImmutableList). */
public final class DismissEvent extends ImmutableList {
    public static final DismissEvent EMPTY = new DismissEvent(EMPTY_ARRAY, 0);

    public final Object[] array;
    public final int size;

    public DismissEvent(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // The bounds check uses size, not array.length, so an index at or past size throws even
        // when the array is longer.
        AppHelpers.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int copyInto(Object[] destination, int offset) {
        System.arraycopy(array, 0, destination, offset, size);
        // Returns the next free offset: copying 3 elements at offset 2 returns 5.
        return offset + size;
    }
}

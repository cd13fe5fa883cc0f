/*
 * Immutable list backed by a caller-supplied array, of which only the first length slots count.
 * EMPTY is one shared zero-length instance built in the static block. Reads check the index
 * against length, not the array size, and getArray hands out the backing array itself.
 */
package app.core;

import java.util.Objects;

public final class ArrayBackedImmutableList extends IndexedListBase {
    public static final ArrayBackedImmutableList EMPTY;
    public final transient Object[] elements;
    public final transient int length;

    static {
        ArrayBackedImmutableList arrayBackedImmutableList = new ArrayBackedImmutableList(new Object[0], 0);
        EMPTY = arrayBackedImmutableList;
    }

    public ArrayBackedImmutableList(Object[] objArr, int i) {
        super(3);
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // Copies exactly length elements to the start of the destination, which must hold at least
        // that many, and returns how many were written.
        System.arraycopy(this.elements, 0, objArr, 0, this.length);
        return this.length;
    }

    @Override
    public final Object get(int i) {
        CommonUtils.checkElementIndex(i, this.length);
        // A null slot inside the valid range fails here instead of being returned.
        Object obj = Objects.requireNonNull(this.elements[i]);
        return obj;
    }

    @Override
    public final Object[] getArray() {
        return this.elements;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getTrailingCount() {
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}

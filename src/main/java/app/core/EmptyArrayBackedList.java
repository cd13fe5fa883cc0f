/*
 * Immutable list that always reports size 0 and an index range of 0 to 0 over its array. A single
 * shared EMPTY instance is built on a zero-length array.
 */
package app.core;

import java.util.Objects;

public final class EmptyArrayBackedList extends BaseImmutableList {
    public static final EmptyArrayBackedList EMPTY = new EmptyArrayBackedList(new Object[0]);
    public final transient Object[] elements;

    public EmptyArrayBackedList(Object[] objArr) {
        super(0);
        this.elements = objArr;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // Copies zero elements and returns 0, so the target array is left untouched.
        System.arraycopy(this.elements, 0, objArr, 0, 0);
        return 0;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against a size of 0 before the array is read.
        AnimationUtils.checkElementIndex(i, 0);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return 0;
    }

    @Override
    public final int size() {
        return 0;
    }
}

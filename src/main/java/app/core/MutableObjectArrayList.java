/*
 * A list backed by an array, where only the first size slots hold live elements. Insertions grow
 * the array to (n*3)/2+1 when it is full. Every mutator calls checkMutable first and bumps
 * modCount. The shared EMPTY instance is immutable. withCapacity returns a mutable copy with a
 * larger array.
 */
package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableObjectArrayList extends AbstractList2 implements RandomAccess {
    /**
     * A zero-length array built with isMutable false, so any mutator called on this shared
     * instance is stopped by checkMutable before the array is touched.
     */
    public static final MutableObjectArrayList EMPTY;
    public Object[] elements;
    /**
     * Invariant: size <= elements.length. Slots at and beyond size are never read through get.
     */
    public int size;

    public MutableObjectArrayList(Object[] objArr, int i, boolean z) {
        this.isMutable = z;
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object value) {
        checkMutable();
        // Inserting at index == size is allowed and means appending. This is one wider than the
        // range checkIndex accepts.
        if (i < 0 || i > this.size) {
            Errors.throwIndexOutOfBounds(Checks.buildMessage(i, "Index:", ", Size:"), this.size);
            return;
        }
        int i2 = this.size;
        Object[] array = this.elements;
        if (i2 < array.length) {
            // There is spare room, so the tail [i, size) is shifted right by one in place, opening
            // slot i.
            System.arraycopy(array, i, array, i + 1, i2 - i);
        } else {
            // The array is full, so a larger one is allocated. For example, size 4 grows to
            // 4*3/2+1 = 7, and size 0 grows to 1, so EMPTY-style arrays can still grow.
            Object[] grown = new Object[(i2 * 3) / 2 + 1];
            System.arraycopy(array, 0, grown, 0, i);
            Object[] current = this.elements;
            // The head and tail are copied into the new array on either side of a gap at i, which
            // is filled below.
            System.arraycopy(current, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = value;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object value) {
        checkMutable();
        int i = this.size;
        Object[] array = this.elements;
        if (i == array.length) {
            // Same growth rule as the indexed add; for example, a full array of 10 becomes 16.
            array = Arrays.copyOf(array, ((i * 3) / 2) + 1);
            this.elements = array;
        }
        array[this.size++] = value;
        this.modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            Errors.throwIndexOutOfBounds(Checks.buildMessage(i, "Index:", ", Size:"), this.size);
        }
    }

    public final MutableObjectArrayList withCapacity(int i) {
        // A capacity below size is rejected, because Arrays.copyOf would otherwise cut off live
        // elements.
        if (i < this.size) {
            Errors.throwUnsupported();
            return null;
        }
        // Extra slots are filled with null. The copy is always mutable, even when taken from
        // EMPTY.
        Object[] array = Arrays.copyOf(this.elements, i);
        return new MutableObjectArrayList(array, this.size, true);
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final Object remove(int i) {
        checkMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object obj = array[i];
        int size = this.size;
        // Removing the last element needs no shift; only size shrinks.
        if (i < size - 1) {
            System.arraycopy(array, i + 1, array, i, size - i - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object set(int i, Object value) {
        checkMutable();
        checkIndex(i);
        Object[] array = this.elements;
        Object previous = array[i];
        array[i] = value;
        // set also bumps modCount, even though the size does not change.
        this.modCount++;
        return previous;
    }

    static {
        Object[] array = new Object[0];
        EMPTY = new MutableObjectArrayList(array, 0, false);
    }
}

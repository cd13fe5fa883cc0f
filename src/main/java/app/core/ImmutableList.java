/*
 * Base for a read-only, random-access list whose subclasses supply size() and get(index).
 * Searching, equality, hashing and copying all go through the index. The index-based mutators here
 * throw UnsupportedOperationException. The static factories check caller data with
 * checkElementsNotNull and pass through createFromArray. subList and reverse return this, the
 * shared empty list or a view, and never copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * A single iterator shared by every empty list, positioned at 0 over DismissEvent.EMPTY.
     */
    public static final IndexedListIterator emptyIterator = new IndexedListIterator(DismissEvent.EMPTY, 0);

    /**
     * Only the first length elements of the array are used; a length of zero gives the shared
     * EMPTY instance.
     */
    public static DismissEvent createFromArray(Object[] elements, int length) {
        if (length == 0) {
            return DismissEvent.EMPTY;
        }
        return new DismissEvent(elements, length);
    }

    public static ListBuilder builder() {
        // Without a size hint, the builder starts with capacity 4.
        return new ListBuilder(4);
    }

    public static ListBuilder builderWithExpectedSize(int expectedSize) {
        Checks.checkNonnegative(expectedSize, "expectedSize");
        return new ListBuilder(expectedSize);
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(Object[] destination, int offset) {
        // Writes the elements into consecutive cells and returns the next free index. For example,
        // 4 elements at offset 3 fill cells 3 to 6 and return 7.
        int size = size();
        for (int index = 0; index < size; index++) {
            destination[offset + index] = get(index);
        }
        return offset + size;
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List list = (List) other;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                // The RandomAccess path compares by index; the iterator path below serves other
                // lists.
                if (!AppUtils.objectsEqual(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator otherIt = list.iterator();
        while (it.hasNext()) {
            if (!otherIt.hasNext() || !AppUtils.objectsEqual(it.next(), otherIt.next())) {
                return false;
            }
        }
        // The other list is equal only if its iterator is also exhausted.
        return !otherIt.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // This follows the List hash formula. For elements hashing to 1 and 2, the hash goes
            // from 1 to 32 and then to 32*31+2 = 994.
            hash = ~(~((hash * 31) + get(index).hashCode()));
        }
        return hash;
    }

    @Override
    public int indexOf(Object element) {
        // The factories reject null elements, so a null query returns -1 without a scan.
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object element) {
        if (element == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is returned.
        for (int index = size() - 1; index >= 0; index--) {
            if (element.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final IndexedListIterator listIterator(int index) {
        // The index may equal size(), which places the iterator after the last element.
        Preconditions.checkPositionIndex(index, size());
        return isEmpty() ? emptyIterator : new IndexedListIterator(this, index);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public ImmutableList reverse() {
        // Lists of zero or one element are their own reverse.
        return size() <= 1 ? this : new ReversedList(this);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // The full range returns this, an empty range returns EMPTY, and anything else is a view.
        // For example, subList(1, 3) on five elements gives a SubList from 1 with length 2.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return length == 0 ? DismissEvent.EMPTY : new SubList(this, fromIndex, length);
    }

    public static ImmutableList copyOf(Collection collection) {
        // A plain collection is snapshotted with toArray and null-checked before it is wrapped.
        if (!(collection instanceof ImmutableCollection)) {
            Object[] array = collection.toArray();
            ColorKt.checkElementsNotNull(array, array.length);
            return createFromArray(array, array.length);
        }
        ImmutableList asImmutableList = ((ImmutableCollection) collection).asImmutableList();
        // An immutable source is reused as it is unless it reports a partial view, in which case
        // its elements are copied into a fresh array.
        if (!asImmutableList.isPartialView()) {
            return asImmutableList;
        }
        Object[] copied = asImmutableList.toArray(ImmutableCollection.EMPTY_ARRAY);
        return createFromArray(copied, copied.length);
    }

    public static DismissEvent copyOfArray(Object[] elements) {
        if (elements.length == 0) {
            return DismissEvent.EMPTY;
        }
        // Cloning keeps later writes to the caller's array from reaching the list.
        Object[] copied = (Object[]) elements.clone();
        ColorKt.checkElementsNotNull(copied, copied.length);
        return createFromArray(copied, copied.length);
    }

    public static DismissEvent ofLongs(Long first, Long second, Long third, Long fourth, Long fifth) {
        Object[] elements = {first, second, third, fourth, fifth};
        ColorKt.checkElementsNotNull(elements, 5);
        return createFromArray(elements, 5);
    }

    public static DismissEvent ofSingle(Object element) {
        Object[] elements = {element};
        ColorKt.checkElementsNotNull(elements, 1);
        return createFromArray(elements, 1);
    }

    public static DismissEvent ofPair(Object first, Object second) {
        Object[] elements = {first, second};
        ColorKt.checkElementsNotNull(elements, 2);
        return createFromArray(elements, 2);
    }

    public static DismissEvent ofStrings(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, Object... others) {
        // The limit is 2147483647 minus 12, so the array length others.length + 12 cannot overflow
        // an int.
        Preconditions.checkArgument("the total number of elements must fit in an int", others.length <= 2147483635);
        int length = others.length;
        Object[] elements = new Object[length + 12];
        elements[0] = first;
        elements[1] = second;
        elements[2] = third;
        elements[3] = fourth;
        elements[4] = fifth;
        elements[5] = sixth;
        elements[6] = seventh;
        elements[7] = eighth;
        elements[8] = ninth;
        elements[9] = tenth;
        elements[10] = eleventh;
        elements[11] = twelfth;
        System.arraycopy(others, 0, elements, 12, others.length);
        ColorKt.checkElementsNotNull(elements, length + 12);
        return createFromArray(elements, length + 12);
    }

    public static DismissEvent sortedCopyOf(Comparator comparator, List list) {
        // getClass makes a null comparator fail before any copying starts.
        comparator.getClass();
        Collection collection;
        if (list instanceof Collection) {
            collection = (Collection) list;
        } else {
            Iterator iterator = list.iterator();
            ArrayList copy = new ArrayList();
            iterator.getClass();
            while (iterator.hasNext()) {
                copy.add(iterator.next());
            }
            collection = copy;
        }
        Object[] array = collection.toArray();
        ColorKt.checkElementsNotNull(array, array.length);
        // Arrays.sort with a comparator is stable, so equal elements keep their input order.
        Arrays.sort(array, comparator);
        return createFromArray(array, array.length);
    }

    @Override
    public final UnmodifiableIterator iteratorFromStart() {
        return listIterator(0);
    }
}

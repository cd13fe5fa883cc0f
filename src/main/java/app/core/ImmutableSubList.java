/*
 * Read-only window of length elements into a parent immutable list, starting offset elements in.
 * Reads are checked against the window and then shifted by offset. Start and end indices add the
 * parent's start, so nested windows report positions in the parent's index space, and the backing
 * array comes straight from the parent.
 */
package app.core;

import java.util.Iterator;
import java.util.ListIterator;

// View over a range of the parent list, starting at offset
public final class ImmutableSubList extends ImmutableListBase {
    public final ImmutableListBase parent;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList(ImmutableListBase immutableList, int i, int i2) {
        super();
        this.parent = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // Example: with offset 2 and length 3, get(1) reads parent index 3, while get(3) fails the
        // check.
        Object obj = this.parent.get(i + this.offset);
        return obj;
    }

    @Override
    public final int getEndIndex() {
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public final boolean isSubListView() {
        return true;
    }

    @Override
    public final ImmutableListBase subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        // Bounds are checked against this window, shifted by offset and then requested from the
        // parent. For example, subList(1, 2) at offset 2 asks the parent for 3 to 4.
        return this.parent.subList(i + i3, i2 + i3);
    }

    @Override
    public final Iterator iterator() {
        // Both iterator forms start at position 0 of the window.
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object[] getBackingArray() {
        return this.parent.getBackingArray();
    }

    @Override
    public final int size() {
        return this.length;
    }
}

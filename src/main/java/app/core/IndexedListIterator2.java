/*
 * Bidirectional list iterator over an IndexedList, using an integer cursor that sits between
 * elements. The size is captured once at construction, so hasNext ignores later growth or
 * shrinking of the list.
 */
package app.core;

public final class IndexedListIterator2 extends ListIteratorBase {
    public final int size;
    public int cursor;
    public final IndexedList list;

    public IndexedListIterator2(IndexedList list, int start) {
        int size = list.size();
        // The start position is checked against the size before any field is set.
        Closeables.checkPositionIndex(start, size);
        this.size = size;
        this.cursor = start;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            IndexedList source = this.list;
            int i = this.cursor;
            // Returns the element at the old cursor and then advances. For cursor 2 in a list of
            // size 3 it returns index 2 and leaves cursor at 3, where hasNext turns false.
            this.cursor = i + 1;
            return source.get(i);
        }
        // Past the end it reports a no-such-element error, and the null return follows that
        // report.
        ErrorReporter.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            IndexedList source = this.list;
            // Moves the cursor back first and returns the element at the new cursor, so calling
            // next and then previous returns the same element twice.
            int i = this.cursor - 1;
            this.cursor = i;
            return source.get(i);
        }
        ErrorReporter.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.cursor - 1;
    }
}

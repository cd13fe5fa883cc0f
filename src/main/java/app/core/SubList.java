/*
 * Presents a window of another immutable list: each index is checked against length, then shifted
 * by offset into the backing list, so index 0 reads list[offset] and size reports only the window.
 */
package app.core;

/** A view of length elements of a list from offset (Guava's ImmutableList.SubList). */
public final class SubList extends ImmutableList {
    public final ImmutableList list;
    public final int offset;
    public final int length;

    public SubList(ImmutableList list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        AppHelpers.checkElementIndex(index, length);
        return list.get(index + offset);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        // Bounds are checked against this window, then shifted into the backing list: with offset
        // 3, subList(1, 4) asks list for 4..7.
        return list.subList(fromIndex + offset, toIndex + offset);
    }
}

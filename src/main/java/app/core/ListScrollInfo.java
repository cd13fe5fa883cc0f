/*
 * Adapts a ListState to the ScrollSemantics interface. It reports the viewport size, an estimated
 * scroll offset and maximum, the padding difference and the collection shape, and offers a
 * suspending scroll-to-item. Offsets are estimated from the position's index and pixel offset, not
 * from measured item sizes.
 */
package app.core;

public final class ListScrollInfo implements ScrollSemantics {
    public final ListState state;
    public final boolean isVertical;
    public final LazyRef itemCount;

    public ListScrollInfo(ListState state, boolean isVertical) {
        this.state = state;
        this.isVertical = isVertical;
        // The item count is computed lazily on first use, through the lambda over the state.
        this.itemCount = Lazies.of(new ListStateLambda(state, 27));
    }

    @Override
    public final int viewportSize() {
        ListState listState = this.state;
        // The viewport size packs two ints into a long: vertical lists take the low 32 bits and
        // horizontal ones the high 32 bits.
        return (int) (listState.layoutInfo().orientation == Orientation.Vertical
                ? listState.layoutInfo().viewportSize() & 4294967295L
                : listState.layoutInfo().viewportSize() >> 32);
    }

    @Override
    public final float scrollOffset() {
        ListState listState = this.state;
        int index = listState.position.index.getIntValue();
        int offset = listState.position.offset.getIntValue();
        // Each index counts as 500 units, plus the offset; index 3 at offset 40 gives 1540.
        return index * 500 + offset;
    }

    @Override
    public final int contentPadding() {
        ListState listState = this.state;
        // Returns paddingAfter minus paddingBefore; 16 before and 24 after give 8.
        return -listState.layoutInfo().paddingBefore + listState.layoutInfo().paddingAfter;
    }

    @Override
    public final float maxScrollOffset() {
        ListState listState = this.state;
        int index = listState.position.index.getIntValue();
        int offset = listState.position.offset.getIntValue();
        // With index 3 and offset 40 this gives 1640 while the list can still scroll forward, and
        // 1540 once it cannot.
        if (listState.canScrollForward()) {
            return index * 500 + offset + 100.0f;
        }
        return index * 500 + offset;
    }

    @Override
    public final CollectionInfo collectionInfo() {
        LazyRef count = this.itemCount;
        // The count goes in the first argument for vertical lists and in the second otherwise.
        if (this.isVertical) {
            return new CollectionInfo(((Number) count.getValue()).intValue(), 1);
        }
        return new CollectionInfo(1, ((Number) count.getValue()).intValue());
    }

    @Override
    public final Object scrollToItem(int i, SuspendContinuation continuation) {
        StateSaver saver = ListState.SAVER;
        ListState listState = this.state;
        Object result = listState.scroll(ScrollPriority.Default, new ConsentActionCoroutine(listState, i, null, 8), continuation);
        Unit unit = Unit.INSTANCE;
        // A suspended scroll returns the suspension marker so the caller resumes later; otherwise
        // Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }
}

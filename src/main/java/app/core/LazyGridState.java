package app.core;

/** The scroll position of a lazy grid: the first visible item and its offset. */
public final class LazyGridState {
    public int firstVisibleItemIndex;
    public int firstVisibleItemScrollOffset;

    public LazyGridState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }
}

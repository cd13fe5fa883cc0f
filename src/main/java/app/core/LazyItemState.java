package app.core;

/** One lazy item's cached index and its key. */
public final class LazyItemState {
    public int index;
    public final Object key;

    public LazyItemState(int index, Object key) {
        this.index = index;
        this.key = key;
    }
}

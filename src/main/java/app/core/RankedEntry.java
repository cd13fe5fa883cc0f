package app.core;

/** One entry of an AnchoredLayout: its index, a value and its key. */
public final class RankedEntry {
    public final int index;
    public final Object value;
    public final Integer key;

    public RankedEntry(int index, Object value, Integer key) {
        this.index = index;
        this.value = value;
        this.key = key;
    }
}

package app.core;

/** The content of a lazy layout as intervals of items (Compose's LazyLayoutIntervalContent). */
public abstract class IntervalContent {
    public abstract IntervalList getNodes();

    public int getItemCount() {
        return getNodes().size;
    }

    /** The key of the item at index: the interval's key function, or the index itself when it has none. */
    public Object getKey(int index) {
        IntervalList.Interval interval = getNodes().get(index);
        ItemInterval item = (ItemInterval) interval.value;
        int local = index - interval.startIndex;
        return item.key != null ? item.key.invoke(local) : Integer.valueOf(index);
    }
}

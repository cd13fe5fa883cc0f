package app.core;

/** The items of a lazy list (Compose's LazyListIntervalContent): intervals added by its item calls. */
public final class ListLayoutState extends IntervalContent {
    public final IntervalList intervals = new IntervalList(6, (byte) 0);

    @Override
    public IntervalList getNodes() {
        return intervals;
    }
}

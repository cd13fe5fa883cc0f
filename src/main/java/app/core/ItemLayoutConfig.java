package app.core;

/** The state of a lazy list (Compose's LazyListState): what the home list and its key handlers scroll. */
public class ItemLayoutConfig {
    /** Where the list's layout is read: the range of items near the visible ones. */
    public static final class Host {
        public final StateHolder layoutInfo = StateFactory.mutableStateOf(new LayoutInfo(0, 29));
    }

    public final Host layoutHost = new Host();
}

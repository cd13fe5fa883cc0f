package app.core;

/** The state of a lazy list (Compose's LazyListState): what the home list and its key handlers scroll. */
public class ItemLayoutConfig {
    /** Where the list's layout is read: the range of items near the visible ones. */
    public static final class Host {
        public final StateHolder layoutInfo = StateFactory.mutableStateOf(new LayoutInfo(0, 29));
    }

    public final Host layoutHost = new Host();

    /** The item the list shows first and the pixels past its start (the list's view scrolls there when it changes). */
    public final StateHolder firstVisibleItem = StateFactory.mutableStateOf(new int[]{0, 0});

    /** Runs block (a suspend lambda over this state, such as ScrollToItemAction) as the list's scroll. */
    public Object scroll(ScrollPriority priority, kotlin.jvm.functions.Function2 block) {
        return block.invoke(this, null);
    }

    /** Shows item index first, at once (LazyListState.requestScrollToItem). */
    public void jumpTo(int index) {
        firstVisibleItem.setValue(new int[]{index, 0});
    }
}

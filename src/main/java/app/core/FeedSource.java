package app.core;

import kotlin.jvm.functions.Function0;

/** A pager's state (Compose's PagerState): the current page, its offset fraction and the page count. */
public class FeedSource {
    /** The companion, which holds the state's saver. */
    public static final Object DEFAULT = new Object();

    public int currentPage;
    public float currentPageOffsetFraction;
    public final Function0 pageCount;

    /** Where the pager's layout is read: the range of pages near the current one (a StateValue). */
    public static final class Host {
        public final StateHolder range = StateFactory.mutableStateOf(new LayoutInfo(0, 2));
        public final Object feedInfo = (StateValue) range::getValue;
    }

    public final Host feedHost = new Host();

    public FeedSource(Integer currentPage, Float currentPageOffsetFraction, Function0 pageCount) {
        this.currentPage = currentPage;
        this.currentPageOffsetFraction = currentPageOffsetFraction;
        this.pageCount = pageCount;
    }

    public final int getPageCount() {
        return (Integer) pageCount.invoke();
    }
}

package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A pager's state (Compose's PagerState): the current page, its offset fraction and the page count. */
public class FeedSource {
    /** The companion, which holds the state's saver. */
    public static final Object DEFAULT = new Object();

    public int currentPage;
    public float currentPageOffsetFraction;
    public final Function0 pageCount;
    /** The page count's function as its latest caller gave it (LazyListDefaults.rememberCachedItem). */
    public final MutableState functionState;
    /** The saver of a remembered FeedSource; the stand-in saves nothing. */
    public static final ValueHolder H = new ValueHolder();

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
        this.functionState = StateFactory.mutableStateOf(pageCount);
    }

    /** The key of each page, as the pager that shows this state gives it (Compose's pager key); null: pages are not keyed. */
    public Function1 pageKey;
    /** The key of the page shown when it was last read. */
    private Object currentKey;

    /** The page shown; a composition that reads it is composed again when it changes. */
    public final int getCurrentPage() {
        Composer composer = Composer.current();
        if (composer != null) {
            composer.recordRead(this);
        }
        followKey();
        return currentPage;
    }

    /**
     * As Compose's keyed pager does, the page shown stays the one of its key when pages are put
     * before it or taken out before it.
     */
    private void followKey() {
        if (pageKey == null) {
            return;
        }
        int count = getPageCount();
        if (currentKey != null && (currentPage >= count || !currentKey.equals(pageKey.invoke(currentPage)))) {
            for (int page = 0; page < count; page++) {
                if (currentKey.equals(pageKey.invoke(page))) {
                    currentPage = page;
                    break;
                }
            }
        }
        currentKey = currentPage < count ? pageKey.invoke(currentPage) : null;
    }

    /** Shows page (the stand-in scrolls without animation). */
    public final void scrollToPage(int page) {
        currentKey = null;
        if (currentPage != page) {
            currentPage = page;
            currentPageOffsetFraction = 0f;
            ComposeHostView.stateWritten(this);
        }
    }

    /** The stand-in's pager moves at once, so no scroll is ever in progress. */
    public final boolean isScrollInProgress() {
        return false;
    }

    /** The pager's layout as its snapping reads it: orientation, and page size and spacing in px (0 until measured). */
    public static final class PageLayout {
        public Orientation orientation = Orientation.Vertical;
        public int pageSize;
        public int pageSpacing;
    }

    public final PageLayout pageLayout = new PageLayout();

    /** The screen density the pager converts dp with. */
    public final DensityScope density = new DensityScope() {
        @Override
        public float getDensity() {
            return android.content.res.Resources.getSystem().getDisplayMetrics().density;
        }

        @Override
        public float getFontScale() {
            return android.content.res.Resources.getSystem().getConfiguration().fontScale;
        }
    };

    public final PageLayout layoutInfo() {
        return pageLayout;
    }

    public final int pageSizeWithSpacing() {
        return pageLayout.pageSize + pageLayout.pageSpacing;
    }

    public final int getPageCount() {
        return (Integer) ((Function0) functionState.getValue()).invoke();
    }
}

/*
 * Coroutine body that, when invoked, calls scrollToPage on pager with the page fixed at
 * construction, then completes at once with Unit.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Moves Discover's pager to page (PagerState.scrollToPage). */
public final class ScrollToPageTask implements Function2 {
    public final FeedSource pager;
    public final int page;

    public ScrollToPageTask(FeedSource pager, int page, Object continuation, int kind) {
        this.pager = pager;
        this.page = page;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        pager.scrollToPage(page);
        return kotlin.Unit.INSTANCE;
    }
}

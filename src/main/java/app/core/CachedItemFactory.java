package app.core;

import kotlin.jvm.functions.Function0;

/** Makes the FeedSource that LazyListDefaults.rememberCachedItem remembers: at page, with pageCount. */
public final class CachedItemFactory implements Function0 {
    public final int page;
    public final Function0 pageCount;

    public CachedItemFactory(int page, Function0 pageCount) {
        this.page = page;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke() {
        return new FeedSource(page, 0.0f, pageCount);
    }
}

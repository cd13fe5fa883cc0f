package app.core;

import java.util.List;

/** One page of catalog titles: the items, the page number, whether more pages follow, and the source status. */
public final class LoadResult {
    public final List<ContentItem> items;
    public final int page;
    public final boolean hasMore;
    public final String status;

    public LoadResult(List items, int page, boolean hasMore, String status) {
        this.items = items;
        this.page = page;
        this.hasMore = hasMore;
        this.status = status;
    }
}

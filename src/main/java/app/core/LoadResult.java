package app.core;

import java.util.List;

/** One page of catalog titles as the catalog client returns it (fetchPage); status is the page's source status. */
public final class LoadResult extends LoadResult2 {

    public LoadResult(List items, int page, boolean hasMore, String status) {
        super(items, page, hasMore, status);
    }

    /** The page's source status ("offline", "parse-error", or the server's sourceStatus). */
    public String getStatus() {
        return getSource();
    }
}

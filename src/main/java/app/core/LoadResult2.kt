package app.core

/**
 * One page of catalog titles as the search and load-more loaders read it: the items, the page
 * number, whether more pages follow, and the page's source status ("offline", "parse-error",
 * "request-error", or the server's own status).
 */
open class LoadResult2(val items: List<ContentItem>, val page: Int, val hasMore: Boolean, val source: String) {
    /** The source status under the name the load-more loader reads. */
    val kind: String
        get() = source
}

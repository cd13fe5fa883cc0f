package app.core

/** One card of the Discover feed: the title, its preview videos, why it is shown and its share link. */
data class FeedItem(
    val content: ContentItem,
    val previews: List<FeedPreview>,
    val reason: String,
    val shareUrl: String,
)

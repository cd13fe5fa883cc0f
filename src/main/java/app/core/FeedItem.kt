package app.core

/** One card of the Discover feed: the title, its preview videos, why it is shown and its share link.
 * Discover's screens name it DiscoverItem (its title: content); they are pointed at this class. */
data class FeedItem(
    @JvmField val content: ContentItem,
    @JvmField val previews: List<FeedPreview>,
    @JvmField val reason: String,
    @JvmField val shareUrl: String,
)

package app.core

import org.json.JSONArray

/** One preview video of a Discover feed item: its id, its stream URLs (mobile, TV, low data), captions, length and YouTube id.
 * Discover's screens name it Preview (url, largeUrl, lowDataUrl: mobileUrl, tvUrl, lowUrl); they are pointed at this class. */
data class FeedPreview(
    @JvmField val id: String,
    @JvmField val mobileUrl: String,
    @JvmField val tvUrl: String,
    @JvmField val lowUrl: String,
    @JvmField val captions: JSONArray,
    @JvmField val durationSeconds: Double,
    @JvmField val youtubeId: String,
)

package app.core

import org.json.JSONArray

/** One preview video of a Discover feed item: its id, its stream URLs (mobile, TV, low data), captions, length and YouTube id. */
data class FeedPreview(
    val id: String,
    val mobileUrl: String,
    val tvUrl: String,
    val lowUrl: String,
    val captions: JSONArray,
    val durationSeconds: Double,
    val youtubeId: String,
)

package app.core

/**
 * A playable source of a title as the offline downloads handle it: id, type (direct, cineb_direct,
 * cinesrc_hls, cinesrc_web ...), URL, label, quality, the origin page (subtitle) and request headers.
 */
data class MediaRequest(
    @JvmField val id: Long,
    @JvmField val type: String,
    @JvmField val url: String,
    @JvmField val label: String,
    @JvmField val quality: String,
    @JvmField val subtitle: String = "",
    @JvmField val headers: Map<String, String> = emptyMap(),
)

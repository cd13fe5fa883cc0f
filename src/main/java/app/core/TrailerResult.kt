package app.core

/** One video stream of a trailer: its height, bitrate and URL. */
data class TrailerVariant(val height: Int, val bitrate: Long, val video: String)

/**
 * A resolved trailer as the player takes it: the video stream (primaryUrl) and the audio stream
 * (secondaryUrl), fetched with headers, valid until expiresAtMs.
 */
data class TrailerResult(
    val primaryUrl: String,
    val secondaryUrl: String,
    val headers: Map<String, String>,
    val expiresAtMs: Long,
    val durationSeconds: Double,
)

/**
 * The trailer for a network: the resolved best video, or with lowData the best variant of at most
 * 480 lines (360 on mobile data), when one is listed.
 */
@Suppress("UNCHECKED_CAST")
fun TrailerStreams.toResult(networkType: Int, lowData: Boolean): TrailerResult {
    val cap = if (networkType == NetworkStatus.MOBILE) 360 else 480
    val video = if (lowData) {
        (variants as List<TrailerVariant>).filter { it.height <= cap }.maxByOrNull { it.height }?.video ?: video
    } else {
        video
    }
    return TrailerResult(video, audio, headers as Map<String, String>, expiresAt, durationSeconds)
}

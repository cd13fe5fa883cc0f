/*
 * Loads the current preview into the ExoPlayer. The player is always stopped and cleared first.
 * Playback is then rebuilt only when a preview exists and video is enabled. Any non-cancellation
 * failure is handed to DiscoverScreen.handlePreviewError.
 */
package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.media3.exoplayer.ExoPlayer
import org.json.JSONObject
import java.util.concurrent.CancellationException

/** Discover's PreviewLoadEffect: loads the current preview into the player through the [MediaPreloader]. */
class PlayerUpdateJob(
    val exoPlayer: ExoPlayer,
    val source: FeedPreview?,
    val index: FeedSource,
    val preloader: MediaPreloader,
    val prefs: DiscoverRepository,
    val ready: MutableState,
    val showLoading: MutableFloatState,
    val metaCache: MutableState,
    val listState: MutableState,
    val withPrev: Boolean,
    val splitCounter: MutableIntState,
    val splitTarget: MutableLongState,
    val firstFrameRendered: MutableState,
    val errorItem: FeedItem?,
    val failCnt: MutableIntState,
    val inFlight: MutableSet<Any?>,
    val playerReady: MutableState
) {
    suspend fun update() {
        ready.value = false
        showLoading.floatValue = 0f
        val player = exoPlayer
        player.playWhenReady = false
        player.stop()
        player.clearMediaItems()
        val s = source ?: return
        // When the flag is missing from the cached JSON, video is treated as enabled.
        if (!(metaCache.value as JSONObject).optBoolean("videoEnabled", true)) return
        try {
            val items = (listState.value as DiscoverFeed?)?.cards.orEmpty()
            // The window starts one card before the current page and holds at most five cards. For
            // example, page 3 gives cards 2 to 6, and page 0 gives −1, which is coerced to 0.
            val start = index.currentPage - 1
            val windowFirst = start.coerceAtLeast(0)
            val ahead = items.drop(windowFirst).take(5).flatMap { it.previews }

            val video = ahead.map { it.id }.toSet()
            // The preloader is trimmed to the ids of previews inside this window.
            preloader.setSizeLimitAndEvict(index.currentPage, video)

            val videoPosition = index.currentPage
            val videoUrl = DiscoverScreen.previewUrl(withPrev, prefs, s)
            // This is true only on a metered connection when the HD-on-mobile preference is off or
            // unset.
            val isMobileWithoutHd = prefs.isMetered() && !prefs.prefs.getBoolean("hd_mobile", false)
            val hasRemaining = splitCounter.intValue > 0
            val item = preloader.resolveSource(
                s, videoPosition, videoUrl, isMobileWithoutHd, hasRemaining
            )

            player.setMediaSources(listOf(item))
            // The player seeks only when a positive target position is stored.
            if (splitTarget.longValue > 0) player.seekTo(splitTarget.longValue)
            player.repeatMode = 1
            player.prepare()
            // Playback starts right away only if the first frame is already marked rendered.
            player.playWhenReady = firstFrameRendered.value as Boolean
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DiscoverScreen.handlePreviewError(errorItem, exoPlayer, prefs, listState, failCnt, ready, inFlight, playerReady)
        }
    }
}

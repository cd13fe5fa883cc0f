/*
 * Warms the media preloader for the three cards after the current page so swiping ahead can start
 * sooner. Each pass reads the feed state again and takes only the first preview of each card. It
 * requests low quality when the network is metered and the HD on mobile setting is off. Failures
 * for one card are ignored, while cancellation is rethrown so the caller's coroutine can stop.
 */
package app.core

import java.util.concurrent.CancellationException

/** Discover's AutoplayEffect: warms the previews of the cards after the current one in the [MediaPreloader]. */
class FeedPrefetcher(
    private val enabled: Boolean,
    private val prefs: FeedSource,
    private val preloader: MediaPreloader,
    private val repo: DiscoverRepository,
    private val feedState: MutableState,
    private val isTv: Boolean,
) {
    suspend fun run() {
        if (!enabled) return
        val index = prefs.currentPage
        repeat(3) { offset ->
            val targetIndex = index + offset + 1
            val feed = feedState.value as DiscoverFeed? ?: return@repeat
            val item = feed.cards.getOrNull(targetIndex) ?: return@repeat
            val preview = item.previews.firstOrNull() ?: return@repeat
            try {
                val url = DiscoverScreen.previewUrl(isTv, repo, preview)
                preloader.resolveSource(
                    preview,
                    targetIndex,
                    url,
                    repo.isMetered() && !repo.prefs.getBoolean("hd_mobile", false),
                    false,
                )
                // Skipped once the preloader is released.
                if (!preloader.isReleased) preloader.cache.invalidate()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // Prefetch is opportunistic.
            }
        }
    }
}

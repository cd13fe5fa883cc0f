package app.core

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.core.oh1
import org.json.JSONObject
import java.util.concurrent.CancellationException

class PlayerUpdateJob(
    val exoPlayer: ExoPlayer,
    val source: FeedPreview?,
    val index: FeedSource,
    val preloader: MediaPreloader,
    val prefs: DiscoverRepository,
    val ready: MutableState<Boolean>,
    val showLoading: AnimatableValue,
    val metaCache: MutableState<JSONObject>,
    val listState: MutableState<DiscoverListState?>,
    val withPrev: Boolean,
    val splitCounter: IntState,
    val splitTarget: ActionTimestamp,
    val firstFrameRendered: MutableState<Boolean>,
    val errorItem: DiscoverItem,
    val failCnt: IntState,
    val inFlight: MutableSet<FeedPreview>,
    val playerReady: MutableState<Boolean>
) {
    /**
     * Readiness and progress are reset before any early return, so a null source or disabled video
     * still leaves the player stopped and the loading value at zero.
     */
    suspend fun update() {
        ready.value = false
        showLoading.setFloatValue(0f)
        val player = exoPlayer as oh1
        player.R(false)
        player.W()
        player.b()
        val s = source ?: return
        // A missing "videoEnabled" key counts as enabled.
        if (!metaCache.value.optBoolean("videoEnabled", true)) return
        try {
            val items = listState.value?.items.orEmpty()
            // The window starts one item before the current one, clamped at 0, and spans five
            // items. For example, index 3 covers items 2 to 6, and index 0 covers items 0 to 4.
            val start = index.currentIndex() - 1
            val windowFirst = start.coerceAtLeast(0)
            val ahead = items.drop(windowFirst).take(5).flatMap { it.previews }

            val video = ahead.map { it.id }.toSet()
            preloader.setSizeLimitAndEvict(index.currentIndex(), video)

            val videoPosition = index.currentIndex()
            val videoUrl = DiscoverScreen.pickVideoUrl(withPrev, prefs, s)
            // A metered network counts as mobile without HD unless "hd_mobile" is set; the flag
            // defaults to false.
            val isMobileWithoutHd = prefs.isMetered() && !prefs.sharedPreferences.getBoolean("hd_mobile", false)
            val hasRemaining = splitCounter.getIntValue() > 0
            val item = preloader.resolveSource(
                s, videoPosition, videoUrl, isMobileWithoutHd, hasRemaining
            )

            player.c0()
            player.c0()
            player.P(listOf(item))
            if (splitTarget.getLongValue() > 0) player.K(splitTarget.getLongValue())
            player.S(1)
            player.F()
            player.R(firstFrameRendered.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DiscoverScreen.handlePreviewError(errorItem, exoPlayer, prefs, listState, failCnt, ready, inFlight, playerReady)
        }
    }
}

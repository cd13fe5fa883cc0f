package app.core

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl

/**
 * How far the preload manager of a [MediaPreloader] loads each card's preview, by the card's
 * distance from the playing one (its ranking value): the next card to its first 5 s of media, the
 * two after it to selected tracks (FeedPrefetcher warms three ahead), the previous card to a
 * prepared source; other cards, and every card while the preloader is paused or inactive, not at all.
 */
object PreloadTargets {
    fun select(preloader: MediaPreloader, rankingData: Int): TargetPreloadStatusControl.PreloadStatus? {
        if (!preloader.isActive || preloader.paused) return null
        return when (rankingData - preloader.sizeLimit) {
            1 -> DefaultPreloadManager.Status(DefaultPreloadManager.Status.STAGE_LOADED_TO_POSITION_MS, 5000L)
            2, 3 -> DefaultPreloadManager.Status(DefaultPreloadManager.Status.STAGE_TRACKS_SELECTED)
            -1 -> DefaultPreloadManager.Status(DefaultPreloadManager.Status.STAGE_SOURCE_PREPARED)
            else -> null
        }
    }
}

package app.core

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager

/**
 * How far the preload manager of a [MediaPreloader] loads each card's preview, by the card's
 * distance from the playing one (its ranking value): the next card to its first 5 s of media, the
 * two after it to selected tracks (FeedPrefetcher warms three ahead), the previous card to a
 * prepared source; other cards, and every card while the preloader is paused or inactive, not at all.
 */
object PreloadTargets {
    fun select(preloader: MediaPreloader, rankingData: Int): DefaultPreloadManager.PreloadStatus? {
        if (!preloader.isActive || preloader.paused) return null
        return when (rankingData - preloader.sizeLimit) {
            1 -> DefaultPreloadManager.PreloadStatus.specifiedRangeLoaded(5000L)
            2, 3 -> DefaultPreloadManager.PreloadStatus.TRACKS_SELECTED
            -1 -> DefaultPreloadManager.PreloadStatus.SOURCE_PREPARED
            else -> null
        }
    }
}

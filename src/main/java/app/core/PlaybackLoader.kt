package app.core

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Loads the discover feed, merges it with the current one and restores the player position.
 */
class PlaybackLoader(
    private val isFirstLoad: Boolean,
    private val coroutineScope: CoroutineScope,
    private val initialItem: FeedItem?,
    private val stateFlow: MutableState<DiscoverFeed?>,
    private val dataSource: DiscoverRepository,
    private val forceRefresh: Boolean,
    private val sessionKey: String,
    private val sessionQueue: MeasureState,
    private val mediaPlayer: ExoPlayer,
    private val metadataState: MutableState<JSONObject?>,
    private val bufferingState: MutableState<Boolean>,
    private val readyState: MutableState<Boolean>,
    private val loadingFlag: MutableState<Boolean>,
    private val refreshingFlag: MutableState<Boolean>,
) {
    /**
     * Returns only after the fetch has either succeeded and been applied or failed, and on both
     * paths it clears the loading and refreshing flags.
     */
    suspend fun load() {
        // On the first load the held feed is ignored, so the fetch gets an empty feed id and
        // cursor.
        val localCurrentFeed = if (isFirstLoad) null else stateFlow.value
        
        // Runs in its own coroutine and is not awaited, so the fetch below does not wait for the
        // session refresh.
        coroutineScope.launch {
            dataSource.refreshSession()
        }
        
        // Ids already shown, so the first load does not return them again
        val seen = if (isFirstLoad) 
            (stateFlow.value?.items ?: emptyList()).map { it.media.id } + listOfNotNull(initialItem?.media?.id)
        else emptyList<String>()
        
        // Any exception from the fetch leads to the failure path below instead of leaving this
        // method.
        val invoke = runCatching {
            dataSource.fetchFeed(
                localCurrentFeed?.feedId ?: "",
                localCurrentFeed?.cursor ?: "",
                forceRefresh,
                sessionKey,
                isFirstLoad,
                seen
            )
        }
        
        if (invoke.isSuccess) {
            val freshFeed = invoke.getOrThrow()
            metadataState.value = freshFeed.metadata
            // When the feed id matches, fresh items go first, and distinctBy keeps the first of
            // each id, so fresh [b, c] plus held [a, b] gives [b, c, a].
            val mergedFeed = if (localCurrentFeed != null && localCurrentFeed.feedId == freshFeed.feedId) {
                val combinedList = freshFeed.items + localCurrentFeed.items
                freshFeed.copy(items = combinedList.distinctBy { it.media.id })
            } else freshFeed
            
            stateFlow.value = mergedFeed
            
            val queue = sessionQueue
            val autoPlay = bufferingState
            val feedChanged = localCurrentFeed == null || localCurrentFeed.feedId != freshFeed.feedId
            
            // Waits on slot 0 of the queue only when there was no held feed or the feed id
            // changed.
            if (feedChanged) queue.awaitSlot(0)
            if (isFirstLoad) {
                mediaPlayer.seekTo(0L)
                // With the "autoplay" preference on or unset this stores false.
                autoPlay.value = !dataSource.preferences.getBoolean("autoplay", true)
            }
            
            // Caps the queue index at the last item, so 7 with 5 items becomes 4. An empty feed
            // caps it at 0.
            val targetIndex = queue.currentIndex().coerceAtMost((mergedFeed.items.size - 1).coerceAtLeast(0))
            dataSource.applyFeed(mergedFeed, targetIndex)
            
            // Success leaves readyState false, while failure below sets it true.
            readyState.value = false
            loadingFlag.value = false
            refreshingFlag.value = false
            return
        }
        
        readyState.value = true
        loadingFlag.value = false
        refreshingFlag.value = false
    }
}

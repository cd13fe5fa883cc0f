/*
 * Loads the next feed page off the main thread, merges it with the current feed when the session
 * matches, and updates player and UI state. A preload is launched in parallel on the given scope.
 * On success it publishes the merged feed, resets the pager when the session changed, resets the
 * player on first load and saves the feed with a clamped page index. On failure it sets readyState
 * true instead. In both cases the loading and refreshing flags are cleared.
 */
package app.core

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads the discover feed, merges it with the current one and restores the player position
 * (Discover's FeedRequestTask, which DiscoverScreen.loadFeed starts).
 */
class PlaybackLoader(
    private val isFirstLoad: Boolean,
    private val coroutineScope: CoroutineScope,
    private val initialItem: FeedItem?,
    private val stateFlow: MutableState,
    private val dataSource: DiscoverRepository,
    private val forceRefresh: Boolean,
    private val sessionKey: String,
    private val sessionQueue: FeedSource,
    private val mediaPlayer: ExoPlayer,
    private val metadataState: MutableState,
    private val bufferingState: MutableState,
    private val readyState: MutableState,
    private val loadingFlag: MutableState,
    private val refreshingFlag: MutableState,
) {
    suspend fun load() {
        // On first load the current feed is ignored, so the loader gets an empty session id and
        // cursor.
        val localCurrentFeed = if (isFirstLoad) null else stateFlow.value as DiscoverFeed?
        
        coroutineScope.launch {
            dataSource.preloadFeed()
        }
        
        // Ids already shown, so the first load does not return them again
        val seen = if (isFirstLoad) 
            ((stateFlow.value as DiscoverFeed?)?.cards ?: emptyList()).map { it.content.key } + listOfNotNull(initialItem?.content?.key)
        else emptyList<String>()
        
        val invoke = runCatching {
            withContext(Dispatchers.IO) {
                FeedUrlLoader(
                    dataSource,
                    localCurrentFeed?.sessionId ?: "",
                    localCurrentFeed?.nextCursor ?: "",
                    isFirstLoad,
                    forceRefresh,
                    sessionKey,
                    seen
                ).load()
            }
        }
        
        if (invoke.isSuccess) {
            val freshFeed = invoke.getOrThrow()!!
            metadataState.value = freshFeed.config
            // Example: fresh cards [a,b] and current [b,c] with the same sessionId give [a,b,c];
            // distinctBy keeps the first match, so the fresh version of a card wins.
            val mergedFeed = if (localCurrentFeed != null && localCurrentFeed.sessionId == freshFeed.sessionId) {
                val combinedList = freshFeed.cards + localCurrentFeed.cards
                DiscoverFeed.`copy$default`(freshFeed, ArrayList(combinedList.distinctBy { it.content.key }), null, 8)
            } else freshFeed
            
            stateFlow.value = mergedFeed
            
            val queue = sessionQueue
            val autoPlay = bufferingState
            val feedChanged = localCurrentFeed == null || localCurrentFeed.sessionId != freshFeed.sessionId
            
            if (feedChanged) queue.scrollToPage(0)
            if (isFirstLoad) {
                mediaPlayer.seekTo(0L)
                // autoPlay holds the inverse of the "autoplay" preference, which defaults to true,
                // so it becomes false when the preference is unset.
                autoPlay.value = !dataSource.prefs.getBoolean("autoplay", true)
            }
            
            // With 3 cards and currentPage 5 the target is 2; with no cards, (0 - 1) is raised to
            // 0.
            val targetIndex = queue.currentPage.coerceAtMost((mergedFeed.cards.size - 1).coerceAtLeast(0))
            dataSource.saveFeed(mergedFeed, targetIndex)
            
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

/*
 * Resets the player and its UI state for one channel, then resolves that channel's stream URLs and
 * publishes up to eight of them. run first cancels both held jobs and stops the player. It then
 * clears the index, position, error and readiness state before any resolution starts, so the UI
 * shows a preparing status instead of stale data. Resolution is bounded by a 14-second limit. An
 * empty result goes to the empty-source handler. Otherwise the resolver's own ordering is
 * preferred, with a deduplicated list as fallback.
 */
package app.core

import androidx.compose.runtime.MutableState as StateHolder
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job as Task

class PlayerPrepareJob(
    private val resources: ResourceProvider,
    private val source: Channel,
    private val emptyTitle: String,
    private val pendingJob: StateHolder<Task?>,
    private val loadJob: StateHolder<Task?>,
    private val player: ExoPlayer,
    private val loadingState: StateHolder<Boolean>,
    private val statusText: StateHolder<String?>,
    private val itemsState: StateHolder<List<String>>,
    private val currentIndex: IntStateHolder,
    private val previousIndex: IntStateHolder,
    private val playWhenReady: StateHolder<Boolean>,
    private val seekRequest: StateHolder<Long?>,
    private val isBuffering: StateHolder<Boolean>,
    private val positionMs: LongStateHolder,
    private val hasError: StateHolder<Boolean>,
    private val isReady: StateHolder<Boolean>,
    private val durationState: StateHolder<String?>,
    private val mapper: StreamResolver,
    private val coroutineScope: CoroutineScopeRef,
    private val resultState: StateHolder<String?>,
    private val playlist: List<Channel>,
    private val selectionState: StateHolder<String?>
) {
    suspend fun run() {
        pendingJob.value?.cancel(null)
        loadJob.value?.cancel(null)
        // The player stops and lets go of the last channel's source; errors are ignored.
        runCatching { player.stop(); player.clearMediaItems() }
        PlayerSupport.setFlag(loadingState, true)
        statusText.value = resources.getString("preparing_source")
        itemsState.value = ListDefaults.empty
        currentIndex.writeInt(0)
        previousIndex.writeInt(0)
        playWhenReady.value = false
        PlayerSupport.reset(seekRequest)
        isBuffering.value = false
        positionMs.writeLong(0L)
        hasError.value = false
        isReady.value = false
        durationState.value = source.countryCode

        // A null result falls back to the empty list, so it takes the same empty-source branch as
        // a channel with no URLs.
        val urls = PlayerSupport.runWithTimeout(14_000L) { mapper.resolveUrl(source) } ?: ListDefaults.empty

        if (urls.isEmpty()) {
            statusText.value = emptyTitle
            PlayerSupport.handleEmptySources(
                resources, coroutineScope, hasError, resultState, isReady, statusText,
                loadingState, loadJob, playlist, source, selectionState
            )
        } else {
            // If orderSources throws, the exception is captured here, and the fallback list below
            // is published instead.
            val prepared = runCatching { CollectionUtils.take(mapper.orderSources(source, urls), 8) }
            // The fallback is computed even when ordering succeeds; for example, ten URLs with two
            // duplicates leave eight distinct, and all eight are kept.
            val list = CollectionUtils.take(CollectionUtils.rearranged(CollectionUtils.distinctItems(urls)), 8)
            itemsState.value = prepared.getOrDefault(list)
        }
    }
}

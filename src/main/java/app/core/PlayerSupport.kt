package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** The state steps the player jobs share ([PlayerPrepareJob]). */
object PlayerSupport {
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Drops a pending request (a seek position). */
    @JvmStatic
    fun <T> reset(state: MutableState<T?>) {
        state.value = null
    }

    /** The block's result on the IO dispatcher, or null when it takes longer than [timeoutMs]. */
    suspend fun <T> runWithTimeout(timeoutMs: Long, block: suspend () -> T): T? =
        withTimeoutOrNull(timeoutMs) { withContext(Dispatchers.IO) { block() } }

    /**
     * A channel without streams: the player shows the error with its status text, nothing loads
     * (a pending load is cancelled), no source is selected, and the result names the channel.
     */
    @JvmStatic
    fun handleEmptySources(
        resources: ResourceProvider, coroutineScope: CoroutineScopeRef, hasError: MutableState<Boolean>,
        resultState: MutableState<String?>, isReady: MutableState<Boolean>, statusText: MutableState<String?>,
        loadingState: MutableState<Boolean>, loadJob: MutableState<Job?>, playlist: List<Channel>, source: Channel,
        selectionState: MutableState<String?>
    ) {
        loadJob.value?.cancel(null)
        loadJob.value = null
        hasError.value = true
        isReady.value = false
        setFlag(loadingState, false)
        selectionState.value = null
        resultState.value = source.id
    }
}

/** The lists the player jobs start from. */
object ListDefaults {
    @JvmField
    val empty: List<String> = emptyList()
}

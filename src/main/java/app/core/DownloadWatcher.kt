/*
 * Keeps a download's status current by calling DiscoverOverlay.refresh into stateFlow: variant 0
 * refreshes in an endless loop, and any other variant refreshes once and returns.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState

class DownloadWatcher(private val variant: Int,
    private val context: Context,
    private val downloadManager: ContentItem,
    private val callback: Int?,
    private val state: Int?,
    private val stateFlow: MutableState<DownloadStatus>,
) {
    suspend fun run(): Unit = when (variant) {
        0 -> {
            DiscoverOverlay.refresh(context, downloadManager, callback, state, stateFlow)
            while (true) {
                val isActive = stateFlow.value.status
                // The interval is 650 ms while the last status is QUEUED, DOWNLOADING or REMOVING,
                // and 2500 ms for any other status.
                val pollInterval = if (ArrayUtils.setOf(arrayOf(DownloadState.QUEUED, DownloadState.DOWNLOADING, DownloadState.REMOVING)).contains(isActive)) 650L else 2500L
                Delays.waitFor(pollInterval)
                DiscoverOverlay.refresh(context, downloadManager, callback, state, stateFlow)
            }
        }
        else -> DiscoverOverlay.refresh(context, downloadManager, callback, state, stateFlow)
    }
}

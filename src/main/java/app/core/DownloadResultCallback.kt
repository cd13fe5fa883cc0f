package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * The end of a title's download request (kind 1: enqueued here through OfflineDownloads; kind 0:
 * handed to PurchaseOrder.requestDownload): the busy flag goes off, the status becomes
 * "download_queued" or the failure's message, and the download's status (DownloadStatus of the
 * title, or of season/episode) is read again into resultState.
 */
class DownloadResultCallback(
    @JvmField val kind: Int,
    @JvmField val context: Context,
    @JvmField val season: Int?,
    @JvmField val episode: Int?,
    @JvmField val scope: CoroutineScope2,
    @JvmField val item: ContentItem,
    @JvmField val busyState: MutableState<Any?>,
    @JvmField val statusState: MutableState<Any?>,
    @JvmField val resultState: MutableState<Any?>,
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        busyState.value = false
        statusState.value = result.fold(
            onSuccess = { "download_queued" },
            onFailure = { throwable -> throwable.message ?: "download_failed" },
        )
        scope.launch {
            runCatching {
                DownloadValidator.fetchDownloadStatus(context, item.identityKey, season, episode)
            }.onSuccess { status -> resultState.value = status }
        }
    }
}

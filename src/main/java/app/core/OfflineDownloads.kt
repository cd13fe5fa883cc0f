package app.core

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/** The offline downloads (DownloadValidator) under the name the Java callers use; each call delegates. */
object OfflineDownloads {
    /** DownloadValidator.normalizeSource: a cinesrc_hls source with an origin page becomes that page (cinesrc_web). */
    @JvmStatic
    fun normalizeSource(source: MediaRequest): MediaRequest = DownloadValidator.normalizeSource(source)

    /** DownloadValidator.completeOnce: onComplete gets the failure unless a result was delivered already. */
    @JvmStatic
    fun completeOnce(completed: AtomicBoolean, onComplete: (Result<Any?>) -> Unit, failure: FailureResult) =
        DownloadValidator.completeOnce(completed, onComplete, Result.failure(failure.exception))

    /** DownloadValidator.startDownload: prepares request (a direct source) and hands onResult the prepared download. */
    @JvmStatic
    fun startDownload(context: Context, remoteRequest: OfflineRequest, request: OfflineRequest, onResult: (Result<PreparedDownload>) -> Unit) =
        DownloadValidator.startDownload(context, remoteRequest, request, onResult)

    /**
     * DownloadValidator.startOfflineDownload: resolves and prepares the download; onComplete gets the
     * prepared download or the failure, once, on the main thread.
     */
    @JvmStatic
    fun prepareDownload(context: Context, request: OfflineRequest, onComplete: (Result<PreparedDownload>) -> Unit) =
        DownloadValidator.startOfflineDownload(context, request, onComplete)
}

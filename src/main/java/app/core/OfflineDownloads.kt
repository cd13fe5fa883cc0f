package app.core

import android.content.Context

/** The offline downloads (DownloadValidator) under the name the Java callers use; each call delegates. */
object OfflineDownloads {
    /** DownloadValidator.normalizeSource: a cinesrc_hls source with an origin page becomes that page (cinesrc_web). */
    @JvmStatic
    fun normalizeSource(source: MediaRequest): MediaRequest = DownloadValidator.normalizeSource(source)

    /**
     * DownloadValidator.startOfflineDownload: resolves and prepares the download; onComplete gets the
     * prepared download or the failure, once, on the main thread.
     */
    @JvmStatic
    fun prepareDownload(context: Context, request: OfflineRequest, onComplete: (Result<PreparedDownload>) -> Unit) =
        DownloadValidator.startOfflineDownload(context, request, onComplete)
}

package app.core

import androidx.media3.exoplayer.offline.DownloadHelper
import java.io.IOException

/**
 * Receives a prepared DownloadHelper (HLS or DASH) and hands the download request for the tracks it
 * selected to onResult; the helper is released either way.
 */
class ResultHandler(
    private val id: String,
    private val encoded: ByteArray,
    private val onResult: (Result<PreparedDownload>) -> Unit,
    private val remoteRequest: DownloadRequest,
    private val request: DownloadRequest,
) : DownloadHelper.Callback {
    override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
        val prepared = runCatching {
            try {
                PreparedDownload(remoteRequest, request, helper.getDownloadRequest(id, encoded), System.currentTimeMillis())
            } finally {
                helper.release()
            }
        }
        onResult(prepared)
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        helper.release()
        onResult(Result.failure(e))
    }
}

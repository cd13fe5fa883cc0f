package app.core

import android.content.Context

/**
 * Steps of an offline download under one merged name; kind picks the step. Kind 24 (first: a
 * context, second: the final callback, a Function1 of Result<Unit>) enqueues the prepared download
 * (DownloadValidator.enqueueDownload) and hands the callback the enqueue's result, or the
 * preparation's failure.
 */
class DeliveryTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Result<PreparedDownload>) -> Unit {
    override fun invoke(result: Result<PreparedDownload>) {
        when (kind) {
            24 -> {
                val context = first as Context
                @Suppress("UNCHECKED_CAST")
                val callback = second as (Result<Unit>) -> Unit
                result.fold(
                    onSuccess = { prepared -> DownloadValidator.enqueueDownload(context, prepared, callback) },
                    onFailure = { throwable -> callback(Result.failure(throwable)) },
                )
            }
            else -> throw IllegalArgumentException("DeliveryTask kind $kind")
        }
    }
}

package app.core

import java.util.concurrent.atomic.AtomicBoolean

/** A result callback that completes onComplete once, through DownloadValidator.completeOnce (kind 0). */
open class CompletionHandler(
    @JvmField val completed: AtomicBoolean,
    @JvmField val onComplete: (Result<Any?>) -> Unit,
    @JvmField val kind: Int,
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        DownloadValidator.completeOnce(completed, onComplete, result)
    }
}

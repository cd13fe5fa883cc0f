/*
 * Binds a CoroutineScope to a view and takes its context from parentScope. collectAndLaunch wraps
 * the request in collect state and an error handler, then runs them with pendingJob through
 * Launcher.runScoped. Because it returns Nothing, it ends only by throwing.
 */
package app.core

import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewAttachScope(
    val view: View,
    val hostView: ViewHost,
    val parentScope: CoroutineScope
) : CoroutineScope {

    val pendingJob = AtomicReference<Any?>(null)
    override val coroutineContext: CoroutineContext by parentScope::coroutineContext

    suspend fun collectAndLaunch(
        request: AttachRequest
    ): Nothing {
        val dragX = CollectState(0, request, this)
        val deltaX = CollectErrorHandler(this, null, 3)
        Launcher.runScoped(SuspendTask2(dragX, pendingJob, deltaX, null, 16))
    }
}

/*
 * Runs one of three suspending tasks, chosen by mode: showing a floating action-mode toolbar until
 * its session completes, exposing a prompt on a host until its result finishes, or loading a
 * result source once. Each mode casts receiver and argument to the types it needs, so a mismatched
 * pair throws ClassCastException. The first two modes clean up in finally blocks, so cancellation
 * still hides the toolbar or clears the prompt.
 */
package app.core

import android.os.Looper
import android.view.ActionMode
import android.view.View
import kotlin.coroutines.cancellation.CancellationException

class ViewSelectionJob(
    private val mode: Int,
    private val receiver: Any?,
    private val argument: Any
) {
    suspend fun run(): Any =
        when (mode) {
            0 -> runSelection(receiver as FloatingToolbar, argument as MenuRequest)
            1 -> runStateUpdate(receiver as PromptHost, argument as Prompt)
            else -> runFlow(argument as ResultSource)
        }

    private suspend fun runSelection(toolbar: FloatingToolbar, request: MenuRequest) {
        val root: View = toolbar.view
        val session = ToolbarSession()
        var callback = ToolbarCallback(
            session,
            ToolbarAction(toolbar, request, 0),
            ToolbarAction(toolbar, request, 1),
            root
        )
        // An optional transform may replace the callback before it is used.
        toolbar.callbackTransform?.invoke(callback)?.let { callback = it }
        // Off the view's looper, the show step is posted with a runnable for this session, which is
        // cached.
        if (Looper.myLooper() != root.handler?.looper) {
            val show = DeferredTask(toolbar, callback, session, 1).also { toolbar.showRunnable = it }
            root.post(show)
        } else {
            // If startActionMode returns null, the method returns before the try block, so no wait
            // or cleanup happens.
            val actionMode = root.startActionMode(FloatingActionModeCallback(callback), ActionMode.TYPE_FLOATING)
                ?: return
            toolbar.actionMode = actionMode
        }
        try {
            session.completion.join()
        } finally {
            toolbar.status.reset()
            // Hiding must happen on the view's own thread
            if (Looper.myLooper() != root.handler?.looper) {
                val hide = toolbar.hideRunnable ?: TaskRunnable(toolbar, 7).also { toolbar.hideRunnable = it }
                root.post(hide)
            } else {
                toolbar.actionMode?.finish()
            }
            // Removing a queued show runnable stops a late post from reopening the toolbar after
            // cleanup.
            toolbar.showRunnable?.let { root.removeCallbacks(it) }
            toolbar.actionMode = null
        }
    }

    private suspend fun runStateUpdate(host: PromptHost, prompt: Prompt) {
        val slot = host.activePrompt
        try {
            slot.value = prompt
            prompt.result.join()
        } finally {
            // The slot is cleared even when the join is cancelled.
            slot.value = null
        }
    }

    private suspend fun runFlow(source: ResultSource): ResultPair {
        val result: LoadResult = try {
            source.load(true)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Any other Throwable becomes a LoadFailure carrying the counter's count.
            LoadFailure(e, source.counter().count().toInt())
        }
        return ResultPair(result, true)
    }
}

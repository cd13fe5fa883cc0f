/*
 * Turns each run of load events, from Started to Loaded or Failed, into one user-input scroll on
 * scrollController, with each Ready event in between applied as a delta. collectStateValues leaves
 * the terminal event in the shared holder so that collectUpstream can pick the matching callback.
 */
package app.core

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

suspend fun FlowActor.collectStateValues(event: ValueHolder<StateEvent?>, processDelta: (Ready) -> Unit) {
    while (true) {
        val current = event.value
        if (current is Loaded || current is Failed) break
        (current as? Ready)?.let(processDelta)
        event.value = events?.receive()
    }
}

suspend fun FlowActor.collectUpstream(scope: CoroutineScope) {
    while (scope.isActive) {
        val event = ValueHolder<StateEvent?>()
        event.value = events?.receive()
        val first = event.value
        // Events that arrive outside a session are dropped until the next Started.
        if (first !is Started) continue
        onStarted(first)
        try {
            val controller = scrollController
            controller.scroll(MutatePriority.UserInput) {
                collectStateValues(event) { ready -> controller.applyDelta(this, ready) }
            }
            val last = event.value
            if (last is Loaded) {
                onLoaded(last)
            } else if (last is Failed) {
                onFailed()
            }
        } catch (e: CancellationException) {
            // A cancelled scroll is reported as a failure, and the loop goes on while scope is
            // active.
            onFailed()
        }
    }
}

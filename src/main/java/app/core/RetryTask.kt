/*
 * Acquires offset plus count from the limiter, waits 45 ms, hands the item's id to the action,
 * then requests focus for that id if a requester exists.
 */
package app.core

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class RetryTask(
    private val action: (Any?) -> Unit,
    private val item: Channel,
    private val limiter: SessionStore,
    private val offset: Int,
    private val count: Int,
    private val cache: Map<Any?, FocusRequester>,
) {
    suspend fun run() {
        // A failed acquire is swallowed, so the action and focus still run.
        runCatching {
            limiter.acquire(offset + count)
        }
        delay(45)
        action(item.id)
        runCatching {
            cache[item.id]?.requestFocus()
        }
    }
}

/*
 * Calls AccentColor.activate up to four times in the foreground and once otherwise, waiting 100 ms
 * before the first call and 180 ms before each later one.
 */
package app.core

class RetryRefreshLoop(

    val foreground: Boolean,

    val skip: Boolean,

    val target: AccentColor
) {

    // Requests up to four times in the foreground, once otherwise, pausing before each attempt.
    suspend fun invoke(scope: CoroutineScopeRef) {
        if (!foreground) {
            // A background run with skip set does nothing and waits for nothing.
            if (skip) return
        }
        val attempts = if (foreground) 4 else 1
        var attempt = 0
        val current = target
        if (attempt >= attempts) return
        Delays.waitFor(if (attempt == 0) 100L else 180L)
        do {
            try {
                // Failures are swallowed, so the next attempt still runs.
                AccentColor.activate(current)
            } catch (ignored: Throwable) {
            }
            attempt++
            if (attempt >= attempts) return
            Delays.waitFor(if (attempt == 0) 100L else 180L)
        } while (true)
    }
}

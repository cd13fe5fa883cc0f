/*
 * Delegates all DensityScope members to the wrapped object and adds a signal built on a mutex.
 * awaitAndReset locks it and clears both flags. stop or cancel then sets its flag and unlocks it.
 * awaitStopped reports which one happened.
 */
package app.core

import kotlinx.coroutines.sync.Mutex

class DensityDelegate(
    private val density: DensityScope
) : DensityScope by density {

    private val signal = Mutex()
    private var stopped = false
    private var cancelled = false

    fun stop() {
        stopped = true
        if (signal.isLocked) {
            signal.unlock(null)
        }
    }

    fun cancel() {
        cancelled = true
        if (signal.isLocked) {
            signal.unlock(null)
        }
    }

    suspend fun awaitStopped(): Boolean {
        if (!stopped && !cancelled) {
            // chờ đến khi stop() hoặc cancel() nhả signal
            signal.lock()
            signal.unlock(null)
        }
        // Returns false when only cancel ran, and true if stop ran at all.
        return stopped
    }

    suspend fun awaitAndReset() {
        signal.lock()
        stopped = false
        cancelled = false
    }
}

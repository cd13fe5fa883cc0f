package app.core

import app.core.p21

class DensityDelegate(
    private val density: p21
) : p21 by density {

    private val signal = ContinuationHandle()
    private var stopped = false
    private var cancelled = false

    fun stop() {
        stopped = true
        if (signal.isLocked()) {
            signal.release(null)
        }
    }

    fun cancel() {
        cancelled = true
        if (signal.isLocked()) {
            signal.release(null)
        }
    }

    /**
     * Returns at once if stop() or cancel() already ran. The result is true only after stop();
     * cancel() alone gives false.
     */
    suspend fun awaitStopped(): Boolean {
        if (!stopped && !cancelled) {
            // chờ đến khi stop() hoặc cancel() nhả signal
            signal.await()
            signal.release(null)
        }
        return stopped
    }

    suspend fun awaitAndReset() {
        signal.await()
        // Clears both flags so the next awaitStopped() waits again.
        stopped = false
        cancelled = false
    }
}

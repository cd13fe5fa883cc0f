/*
 * Runs one suspending awaitAndReset call on the delegate, whatever the kind value.
 */
package app.core

class PollingTask(
    private val kind: Int,
    private val poller: DensityDelegate,
) {
    suspend fun run() {
        when (kind) {
            0 -> poller.awaitAndReset()
            else -> poller.awaitAndReset()
        }
    }
}

/*
 * Runs one of two session jobs chosen by syncsData. With 0 it collects the data store flow without
 * end, applying each stored value and then passing it on. Otherwise it does a single update that
 * merges in the local session.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.onEach

class DataSyncCollector(private val viewModel: SessionManager, private val syncsData: Int) {

    suspend fun run() {
        // Any nonzero value, such as 1 or -1, takes the update branch.
        when (syncsData) {
            0 -> {
                viewModel.dataStore.data
                    .onEach { viewModel.applyStoredSession(it) }
                    .collect { viewModel.onSessionCollected(it) }
            }
            else -> {
                try {
                    viewModel.dataStore.updateData { viewModel.withLocalSession(it) }
                } catch (e: Exception) {
                    // Rethrowing cancellation keeps coroutine cancellation working rather than
                    // treating it as a failed update.
                    if (e is CancellationException) throw e
                    e.message
                    // A failed update, other than a cancellation, only refreshes lastUpdated from the
                    // clock and is not rethrown.
                    viewModel.localSessionData = viewModel.localSessionData.copy(lastUpdated = viewModel.clock.now())
                }
            }
        }
    }
}

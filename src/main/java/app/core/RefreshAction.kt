/*
 * Loads channels once: reads the unlock flag on the calling thread, then asks the loader for
 * channels on the IO dispatcher, passing force and that flag.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshAction(
    private val source: ChannelCatalogLoader,
    private val force: Boolean,
    private val flag: MutableState<Boolean>,
) {
    suspend fun run(): List<Channel> {
        val unlocked = ChannelFilter.readUnlockFlag(flag)
        return withContext(Dispatchers.IO) {
            source.loadChannels(force, unlocked)
        }
    }
}

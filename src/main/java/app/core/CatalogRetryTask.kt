package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The complete channel index job that LibraryIndexer runs within its time limit: loads the
 * catalog (CatalogLoader: the saved complete catalog, downloaded and merged again when a refresh
 * was asked for in [refreshRequested] or nothing is saved) and writes it as the shard index of
 * [repository] (ChannelLoader stage 3); a load without channels reads the index that is there.
 * The result is the index's state. [completion] and [kind] are the decompiled lambda's frame
 * values (kind 0 is this job).
 */
class CatalogRetryTask(
    val repository: ShardCatalog,
    val tv: Boolean,
    val refreshRequested: MutableState<Any?>,
    val config: ChannelCatalogLoader,
    val completion: Continuation<*>?,
    val kind: Int,
) {
    suspend fun run(): CatalogState? {
        val force = refreshRequested.value == true
        val loaded = withContext(Dispatchers.IO) { CatalogLoader(config, tv, force).load() }
        val channels: List<Channel> = if (loaded.complete) loaded.channels else emptyList()
        return withContext(Dispatchers.IO) {
            FrameRunner.run(ChannelLoader(repository, tv, channels, loaded.revision, null, 3))
        } as CatalogState?
    }
}

/*
 * Builds the channel catalog from saved files or a network refresh and returns it as an
 * IndexResult. load() first scans the candidate files, newest first, and keeps the first one whose
 * parsed, filtered list passes store.isOversized. If forceRefresh is set or no file qualifies, it
 * downloads and merges playlists with the bundled channels and writes the result to the complete
 * file and the cache. Otherwise it refreshes the saved list, which may change the stored catalog.
 */
package app.core

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CatalogLoader(
    private val store: ChannelCatalogLoader,
    private val preferNew: Boolean,
    private val forceRefresh: Boolean,
) {
    suspend fun load(): IndexResult {
        val offline = emptyList<Channel>()
        val bundled = store.loadBundledChannels()
        val assetStore = store.assetStore
        val completeExistingFile = if (preferNew) store.completeTvFile else store.completeMobileFile
        // When preferNew is set, tvFullFile is also a candidate, so a TV catalog can be recovered
        // from it.
        val possibleCatalogFiles = buildList {
            add(completeExistingFile)
            if (preferNew) add(store.tvFullFile)
            add(store.cacheFile)
        }
        var storedChannels: List<Channel> = offline
        var completeStoredCatalog: java.io.File? = null
        for (catalogFile in possibleCatalogFiles
            .filter { it.isFile && it.length() in 64L..(64L * 1024L * 1024L) }
            .sortedByDescending { it.lastModified() }) {
            val parsed = runCatching {
                store.parseChannels(catalogFile.readText(Charsets.UTF_8))
            }.getOrNull().orEmpty()
            val filteredCatalog = store.filterChannels(parsed, preferNew)
            if (store.isOversized(filteredCatalog)) {
                storedChannels = filteredCatalog
                completeStoredCatalog = catalogFile
                break
            }
        }
        if (forceRefresh || storedChannels.isEmpty()) {
            val download = runCatching {
                withContext(Dispatchers.IO) { assetStore.downloadAndMergePlaylists(preferNew, bundled) }
            }.getOrElse { offline }
            val channels = store.filterChannels(normalizeChannels(download), preferNew)
            return if (store.isOversized(channels)) {
                store.writeCatalog(completeExistingFile, channels)
                store.writeCatalog(store.cacheFile, channels)
                IndexResult(channels, true, false, "Complete worldwide catalog refreshed", assetStore.currentRevision())
            } else if (storedChannels.isNotEmpty()) {
                IndexResult(storedChannels, true, true, "Refresh failed; complete saved catalog retained", assetStore.currentRevision())
            } else {
                IndexResult(false, "No complete worldwide catalog is available")
            }
        }
        // A read-only snapshot of the var, for the IO lambda to capture.
        val sharedStoredChannels = storedChannels
        val download = runCatching {
            withContext(Dispatchers.IO) { assetStore.refreshSavedCatalog(false, sharedStoredChannels) }
        }.getOrElse { RemoteLiveCatalogMerge(storedChannels, assetStore.currentRevision()) }
        val normalizedCatalog = store.filterChannels(download.channels, preferNew)
        // This also rewrites the list when it came from tvFullFile or the cache. The next load
        // then finds it in the complete file.
        if (completeStoredCatalog != completeExistingFile || normalizedCatalog != storedChannels) {
            store.writeCatalog(completeExistingFile, normalizedCatalog)
        }
        return IndexResult(normalizedCatalog, true, true, "Complete saved catalog loaded", download.revision)
    }
}

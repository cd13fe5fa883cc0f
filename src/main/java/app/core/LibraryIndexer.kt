/*
 * Refreshes the channel library and writes its progress into Compose states. It first posts a
 * refreshing status. A complete cached catalog then only needs its channels loaded on the IO
 * dispatcher. Otherwise it may publish a lightweight library with category and keyword indexes,
 * then runs a catalog retry task under a time limit. The run ends in a retry status or a ready
 * status, and at each return isRefreshing is set to true after being cleared at the start.
 */
package app.core

import androidx.compose.runtime.MutableState
import java.util.Locale

class LibraryIndexer(

    val localizer: ActivationBatch,

    val isTv: Boolean,

    val repository: ShardCatalog,

    val libraryState: MutableState<Any?>,

    val isRefreshing: MutableState<Any?>,

    val busyFlag: MutableState<Any?>,

    val progressFlag: MutableState<Any?>,

    val statusKey: MutableState<Any?>,

    val hasCachedCatalog: MutableState<Any?>,

    val statusText: MutableState<Any?>,

    val detailText: MutableState<Any?>,

    val resultState: MutableState<Any?>,

    val channelsState: MutableState<Any?>,

    val sourceFilter: ChannelPreferences,

    val readyFlag: MutableState<Any?>,

    val config: ChannelCatalogLoader
) {

    suspend operator fun invoke(scope: CoroutineScopeRef) {
        // Captured before any update, so the failure message can tell whether the library was
        // empty before this run.
        val previous = libraryState.value as List<Any?>
        isRefreshing.value = false
        PlayerUiHelpers.setActiveFlag(busyFlag, true)

        PlayerUiHelpers.setCompletedFlag(progressFlag, false)
        statusKey.value = "refreshing_library"

        // When readUnlockFlag is true the status is refreshing_optimizing_library, otherwise
        // preparing_lightweight_library.
        val statusTextKey = if (PlayerUiHelpers.readUnlockFlag(hasCachedCatalog)) {
            "refreshing_optimizing_library"
        } else {
            "preparing_lightweight_library"
        }

        statusText.value = localizer.text(statusTextKey)
        detailText.value = localizer.text(if (isTv) "tv_indexing_detail" else "mobile_indexing_detail")

        // The repository snapshot is read only when hasCachedCatalog is false; otherwise a fixed
        // CatalogState is used.
        val cached = if (!(hasCachedCatalog.value as Boolean)) {
            repository.snapshot(isTv)
        } else {
            CatalogState(0, 0, null, null, 127)
        }

        if (cached.complete) {
            // A complete cached catalog only needs its channels loaded.
            resultState.value = cached
            val entries = (channelsState.value as ListingPage).entries
            // runOn waits for the loader, and its channels pass through sourceFilter before being
            // published.
            val loaded = CoroutineLauncher.runOn(
                CoroutineDispatchers.io,
                ChannelLoader(repository, isTv, cached, entries, null, 1)
            )
            libraryState.value = PlayerUiHelpers.filterAvailableChannels(sourceFilter, (loaded as LoadedChannels).channels)
            val ready = true
            readyFlag.value = ready
            PlayerUiHelpers.setActiveFlag(busyFlag, false)
            statusKey.value = "catalog_ready"
            statusText.value = localizer.text("lightweight_library_ready")
            detailText.value = localizer.format("channels_indexed_detail", *arrayOf<Any?>(cached.indexedCount))
            isRefreshing.value = ready
            return
        }

        if (!PlayerUiHelpers.readPromptFlag(readyFlag)) {
            // Shows a lightweight library while the complete index is built.
            val fetched = CoroutineLauncher.runOn(
                CoroutineDispatchers.io,
                LoadFontAndImageTask(config, null, 8)
            ) as List<Any?>
            // An empty fetch leaves the library, result and ready flag unchanged.
            if (!fetched.isEmpty()) {
                libraryState.value = PlayerUiHelpers.filterAvailableChannels(sourceFilter, fetched)
                val available = fetched.filter { (it as CatalogEntry).isAvailable() }
                val categoryIndex = IndexMaps.build(CategoryIndexTask(19, available, repository, false))
                // Per entry, aliases [" News ", "news"] and title "NEWS" give ["news"]. Duplicates
                // are removed within one entry but not across entries, and Locale.US keeps the
                // lowercasing the same on every device locale.
                val keywords = available.flatMap { item ->
                    val entry = item as CatalogEntry
                    (entry.aliases + listOfNotNull(entry.title))
                        .map { it.trim().lowercase(Locale.US) }
                        .filter { !it.isBlank() }
                        .distinct()
                }
                val keywordIndex = IndexMaps.build(KeywordIndexTask(keywords))
                // The first count is every fetched entry and the second only the available ones.
                resultState.value = CatalogState(fetched.size, available.size, categoryIndex, keywordIndex, 48)
                readyFlag.value = true
            }
        }

        val result = TimeoutRunner.runWithin(
            210000L,
            CatalogRetryTask(repository, isTv, hasCachedCatalog, config, null, 0)
        ) as CatalogState?
        if (result == null || !result.complete) {
            PlayerUiHelpers.setActiveFlag(busyFlag, false)
            PlayerUiHelpers.setCompletedFlag(progressFlag, true)
            statusKey.value = "catalog_retry"
            statusText.value = localizer.text("complete_index_failed")
            // If the library was empty before and still is, the connection retry text is shown; if
            // either list has items, the current home is reported as available.
            detailText.value = if (previous.isEmpty() && (libraryState.value as List<Any?>).isEmpty()) {
                localizer.text("connection_retry_detail")
            } else {
                localizer.text("current_home_available")
            }
            isRefreshing.value = true
            return
        }

        resultState.value = result
        // Channels are reloaded from the full result only when readPromptFlag(readyFlag) is false,
        // and the lightweight pass above may have set readyFlag to true.
        if (!PlayerUiHelpers.readPromptFlag(readyFlag)) {
            val entries = (channelsState.value as ListingPage).entries
            val loaded = CoroutineLauncher.runOn(
                CoroutineDispatchers.io,
                ChannelLoader(repository, isTv, result, entries, null, 1)
            )
            libraryState.value = PlayerUiHelpers.filterAvailableChannels(sourceFilter, (loaded as LoadedChannels).channels)
        }

        readyFlag.value = true
        PlayerUiHelpers.setActiveFlag(busyFlag, false)
        PlayerUiHelpers.setCompletedFlag(progressFlag, false)
        // Cleared only on success, so failed runs leave it as it was.
        hasCachedCatalog.value = false
        statusKey.value = "catalog_ready"
        statusText.value = localizer.text("lightweight_library_ready")
        detailText.value = localizer.format("channels_indexed_detail", *arrayOf<Any?>(result.indexedCount))
        isRefreshing.value = true
        return
    }
}

/*
 * Runs one page of a global search and writes the outcome into shared Compose state. The query and
 * page counter go in; loading, message, results flag and item list come out. The results flag
 * written here decides whether the next page is requested at all.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SearchLoader(
    private val repository: CatalogApi,
    private val compact: Boolean,
    private val strings: StringUtils2,
    private val query: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val hasResults: MutableState<Boolean>,
    private val paging: PageCounter,
    private val items: MutableState<List<ContentItem>>,
) {
    suspend fun run() {
        val q = query.value
        // A blank query clears loading and message but leaves items and the results flag
        // unchanged.
        if (q.isBlank()) {
            loading.value = false
            message.value = ""
            return
        }
        // Further pages are only requested while the previous page reported more results
        if (hasResults.value.not() && paging.current() > 1) {
            return
        }
        loading.value = true
        message.value = ""
        val fetched = try {
            withContext(Dispatchers.IO) {
                repository.searchGlobal(q, "all", paging.current())
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LoadResult2(
                items = emptyList(),
                page = paging.current(),
                hasMore = false,
                source = "request-error"
            )
        }
        // For example, 130 distinct items with a non-blank source are cut to 120.
        val out = fetched.items
            .filter { it.source.isNotBlank() }
            .distinctBy { item -> item.source + ":" + item.id }
            .take(120)
        // Page 1 replaces the list; later pages append new items after existing ones, drop repeats
        // by source and id, and keep at most 240 or 600.
        val merged = if (paging.current() == 1) {
            out
        } else {
            (items.value + out)
                .distinctBy { it.source + ":" + it.id }
                .take(if (compact) 240 else 600)
        }
        items.value = merged
        hasResults.value = fetched.hasMore
        // An empty page shows the offline text only for offline results; request errors get the
        // no-results text.
        message.value = if (out.isNotEmpty()) "" else if (fetched.source == "offline") strings.lookup("media_offline") else strings.lookup("media_no_results")
        loading.value = false
    }
}

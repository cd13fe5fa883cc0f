/*
 * Loads one page of titles into shared Compose state, either as a browse listing when the search
 * query is blank or as a search otherwise, and runs the loader on the IO dispatcher. It sets
 * refresh and error flags, turns a failed empty response into a retry message, and otherwise
 * replaces or appends items according to the current page.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class LoadMoreTitles(
    private val strings: ActivationBatch,
    private val loading: MutableState<Boolean>,
    private val paging: Counter2,
    private val refreshing: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val query: MutableState<String>,
    private val repository: SubtitleRepository,
    private val request: ContentType,
    private val sourceId: MutableState<String?>,
    private val category: MutableState<String>,
    private val language: MutableState<String>,
    private val year: MutableState<String?>,
    private val filterQuery: MutableState<String?>,
    private val hasMore: MutableState<Boolean>,
    private val items: MutableState<List<StreamResult>>,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        if (loading.value || paging.current() <= 1) {
            refreshing.value = true
            errorMessage.value = ""
            // Debounce typed searches before querying.
            if (query.value.isNotBlank()) {
                // delay is cancellable, so cancelling the calling coroutine here stops the run
                // before any request is made.
                delay(320L)
            }
            val response = runCatching {
                if (query.value.isBlank()) {
                    // State is read into locals before the IO switch, so the loader gets one fixed
                    // set of values; a blank category or language is passed as null.
                    val currentYear = year.value
                    val currentSourceId = sourceId.value
                    val currentCategory = category.value.takeIf { it.isNotBlank() }
                    val currentLanguage = language.value.takeIf { it.isNotBlank() }
                    val currentFilter = filterQuery.value
                    val page = paging.current()
                    withContext(Dispatchers.IO) {
                        HomeDataLoader(
                            request,
                            currentYear,
                            currentSourceId,
                            currentFilter,
                            page,
                            currentCategory,
                            currentLanguage,
                            repository,
                        )
                    }
                } else {
                    val currentQuery = query.value
                    val currentSourceId = sourceId.value
                    val page = paging.current()
                    val currentCategory = category.value.takeIf { it.isNotBlank() }
                    val currentLanguage = language.value.takeIf { it.isNotBlank() }
                    withContext(Dispatchers.IO) {
                        SubtitleTaskContinuation(
                            currentQuery,
                            currentSourceId,
                            page,
                            request,
                            currentCategory,
                            currentLanguage,
                            repository,
                        )
                    }
                }
            }
            val data = response.getOrElse {
                LoadResult2(emptyList(), paging.current(), false, "request-error")
            }
            // Throws if the scope was cancelled during the request, so no shared state is written
            // for an abandoned load.
            coroutineScope.ensureActive()
            val responseKind = data.kind
            // A failure kind counts only when no items came back; a non-empty result with kind
            // "error" still goes on to show its items.
            if (data.items.isEmpty() && responseKind in listOf("offline", "request-error", "parse-error", "error")) {
                hasMore.value = true
            } else {
                hasMore.value = false
            }
            if (hasMore.value) {
                errorMessage.value = "Could not load more titles. Please retry."
                refreshing.value = false
                // The early return keeps the items and the loading flag as they were.
                return
            }
            val newItems = emptyList<StreamResult>() + data.items
            val allNewItems = items.value + newItems
            // On page 1 the list is replaced; for example, on page 3 with 2 items shown and 5 new
            // ones, the list grows to 7.
            items.value = if (paging.current() == 1) newItems else allNewItems
            loading.value = data.hasMore
            errorMessage.value = if (newItems.isEmpty()) {
                // An empty result shows the offline text for kind "offline" and the no-results
                // text for any other kind.
                if (responseKind == "offline") strings.get("media_offline") else strings.get("media_no_results")
            } else {
                ""
            }
            refreshing.value = false
        }
    }
}

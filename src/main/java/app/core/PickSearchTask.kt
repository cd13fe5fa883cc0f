/*
 * Runs one search for a pick using the current filter states, excluding ids already returned. It
 * publishes the pick or an error message only if selectedTitle still equals expectedTitle, so a
 * stale search changes nothing. Loading is cleared in every case.
 */
package app.core

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

class PickSearchTask(
    private val repository: SubtitleRepository,
    private val filterSource: ContentType,
    private val expectedTitle: String,
    private val titleFilter: MutableState<String>,
    private val genreFilter: MutableState<String>,
    private val yearFilter: MutableState<String>,
    private val sortFilter: MutableState<String>,
    private val results: MutableState<List<String>>,
    private val selectedTitle: MutableState<String>,
    private val selectedPick: MutableState<ContentItem?>,
    private val errorMessage: MutableState<String>,
    private val loading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            val pick = repository.searchTracks(
                contentType = filterSource,
                title = titleFilter.value,
                languageCode = genreFilter.value,
                year = yearFilter.value,
                query = sortFilter.value,
                excludeIds = results.value,
            )
            // If the user moved to another title while the search ran, the result is dropped.
            if (selectedTitle.value == expectedTitle) {
                if (pick != null) {
                    // This keeps the 30 newest ids. With 30 stored, adding one drops the oldest,
                    // so old picks may come back.
                    results.value = (results.value + pick.id).takeLast(30)
                    selectedPick.value = DiscoverOverlay.toSelection(pick)
                } else {
                    errorMessage.value = "No matching pick is available. Try another filter or retry."
                }
            }
        } catch (cancelled: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of showing an error.
            throw cancelled
        } catch (e: Exception) {
            if (selectedTitle.value == expectedTitle) {
                errorMessage.value = "Could not choose a title. Please retry."
            }
        } finally {
            // Runs on success, error and cancellation alike.
            loading.value = false
        }
    }
}

/*
 * Chooses what to play for a content item and starts it, but only when autoplay is on. For a
 * series it fetches the seasons numbered above zero and resumes from the saved history entry. Once
 * that entry counts as finished, it moves to the next episode, or to the next season. Other items
 * play with no season or episode. The first track source is then started; any failure sets the
 * error and episode states, and loading is cleared afterwards.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlaybackSourceLoader(
    private val autoplay: Boolean,
    private val provider: WatchHistoryStore,
    private val request: ContentItem,
    private val repository: SubtitleRepository,
    private val query: String,
    private val seasonState: MutableState<Any?>,
    private val episodeState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val genre: MutableState<*>,
) {
    suspend fun load() {
        if (!autoplay) return
        try {
            val saved = provider.findByItem(request)
            var seasonNumber: Int? = null
            val episodeNumber: Int?
            if (request.type == ContentType.SERIES) {
                val seasons = withContext(Dispatchers.IO) { repository.fetchMediaInfo(request.key, query) }
                    .filter { it.number > 0 }.sortedBy { it.number }
                // A saved season is kept only if it is still listed; otherwise the lowest season
                // is used, e.g. saved season 3 with seasons [1, 2] gives 1.
                val selectedSeason = saved?.season?.let { selected -> seasons.firstOrNull { it.number == selected } }?.number
                    ?: seasons.firstOrNull()?.number
                    ?: error("No playable season")
                seasonNumber = selectedSeason
                val episodes = repository.fetchPlayback(request.key, selectedSeason, query).sortedBy { it.number }
                // The saved episode counts as finished when nearly watched or within 90 seconds of its end.
                val finished = saved != null && saved.duration > 0L &&
                    (saved.watchedFraction() >= 0.95f || saved.duration - saved.position <= 90000L)
                var episode: Int? = if (saved != null && saved.season == selectedSeason) {
                    if (finished) {
                        // A finished saved episode 5 among episodes 1..8 gives 6; a missing saved
                        // episode number counts as 0.
                        episodes.firstOrNull { it.number > (saved.episode ?: 0) }?.number
                    } else {
                        // An unfinished saved episode that is no longer listed yields null, which
                        // fails below.
                        saved.episode?.takeIf { selected -> episodes.any { it.number == selected } }
                    }
                } else {
                    episodes.firstOrNull()?.number
                }
                if (episode == null && finished) {
                    // Continue with the first episode of the next season.
                    val nextSeason = seasons.firstOrNull { it.number > selectedSeason }?.number
                    // With no later season this becomes null and the episode stays null, so the
                    // error below is raised.
                    seasonNumber = nextSeason
                    if (nextSeason != null) {
                        episode = repository.fetchPlayback(request.key, nextSeason, query).minOfOrNull { it.number }
                    }
                }
                episodeNumber = episode ?: error("Choose an episode")
            } else {
                episodeNumber = null
            }
            val tracks = repository.queryTracks(request.key, seasonNumber, episodeNumber, query)
            // Only the first returned source is played.
            val source = tracks.sources.firstOrNull() ?: error("Source unavailable")
            startPlayback(provider, request, seasonState, episodeState, source, seasonNumber, episodeNumber, genre)
        } catch (failure: Throwable) {
            // Catches every throwable, including the error calls above.
            errorState.value = true
            episodeState.value = true
        }
        loadingState.value = false
    }
}

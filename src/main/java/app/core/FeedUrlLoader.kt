package app.core

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One feed page from the Discover API (the fetch PlaybackLoader asks for), with the preference seeds sent once before the first. */
internal class FeedUrlLoader(
    private val repository: DiscoverRepository,
    private val sessionId: String,
    private val cursor: String,
    private val refresh: Boolean,
    private val tvDevice: Boolean,
    private val locale: String,
    private val avoidList: List<String>
) {
    suspend fun load(): DiscoverFeed? {
        val prefs = repository.prefs
        val lock = DiscoverRepository.lock
        repository.registerIfNeeded()
        // Precarga única antes del feed; se marca con "seeded" en las preferencias.
        if (!prefs.getBoolean("seeded", false)) {
            withContext(Dispatchers.IO) { repository.fetchAndStoreEvents(2) }
            // Set only after the fetch returns; if it throws, seeding is retried on the next load.
            prefs.edit().putBoolean("seeded", true).apply()
        }
        // Any non-metered network is reported as wifi.
        val params = mapOf(
            "sessionId" to sessionId,
            "cursor" to cursor,
            "refresh" to refresh.toString(),
            "deviceType" to (if (tvDevice) "tv" else "phone"),
            "locale" to locale,
            "networkClass" to (if (repository.isMetered()) "metered" else "wifi"),
            "appVersion" to "129"
        )
        val query = params.entries.joinToString(separator = "&") { (key, value) ->
            "${Uri.encode(key)}=${Uri.encode(value)}"
        }
        // Snapshot of at most 60 entries; the joined list is encoded once, so commas become %2C.
        val capped = avoidList.toList().take(60).joinToString(",")
        val url = "/feed?$query&avoid=${Uri.encode(capped)}"
        return DiscoverRepository.parseFeed(repository.request(url, null))
    }
}

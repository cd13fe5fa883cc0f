package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Background calls on [DiscoverRepository] (Discover's StoreInitEffect); every failure is swallowed.
 *
 * [preloadOnce] loads the feed a single time; [preloadRetry] reloads it every 15 seconds, forever.
 */
class RetryJsonFetchCoroutine(private val client: DiscoverRepository) {

    suspend fun preloadOnce() {
        try {
            client.preloadFeed()
        } catch (e: Throwable) {
        }
    }

    suspend fun preloadRetry() {
        // Ends only when cancellation reaches delay, which sits outside the try block.
        while (true) {
            // The wait comes before each fetch, so the first reload starts 15 seconds after the
            // call.
            delay(15000L)
            try { client.preloadFeed() } catch (e: Throwable) {}
        }
    }

    suspend fun fetchJson() {
        try {
            val json: JSONObject = withContext(Dispatchers.IO) { client.fetchAndStoreEvents(1) as JSONObject }
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}

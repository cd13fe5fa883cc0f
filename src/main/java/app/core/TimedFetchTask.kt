package app.core

/**
 * Resolves [key] with a time limit. kind 0 uses the cache first and fetches within 5500 ms on a miss;
 * any other kind always fetches within 7000 ms. A found entry is put into the cache.
 */
class TimedFetchTask(private val kind: Int, private val store: StreamResolver, private val key: String, private val request: Channel) {
    suspend operator fun invoke(): ColorRange {
        return sbSheet()
    }
    private suspend fun sbSheet(): ColorRange {
        if (kind == 0) {
            var hit: StreamEntry? = store.urlCache[key]
            // Only a cache miss fetches, with a 5500 ms limit.
            if (hit == null) hit = TimeoutRunner.runWithin(5500L, FetchJob(store, key, request, 0))
            // A cache hit is written back unchanged.
            if (hit != null) store.urlCache[key] = hit
            return ColorRange(key, hit)
        } else {
            // This kind skips the cache lookup and allows the longer 7000 ms.
            val hit: StreamEntry? = TimeoutRunner.runWithin(7000L, FetchJob(store, key, request, 1))
            if (hit != null) store.urlCache[key] = hit
            return ColorRange(key, hit)
        }
    }
}

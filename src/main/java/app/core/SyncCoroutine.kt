/*
 * Merges candidate stream URLs for one Channel from several sources, has the StreamResolver rank
 * them, and stores the result in the resolver's candidateCache and referer store under the channel
 * id. resolveChannel returns up to eight URLs, while resolveFirstValid probes the top three of a
 * narrower set and moves a valid one to the front.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Stream resolution jobs for one [Channel] through a [StreamResolver].
 */
class SyncCoroutine(private val syncer: StreamResolver, private val request: Channel) {
    /**
     * Runs the stream sync on the IO dispatcher.
     */
    suspend fun launchSync(): Any? = withContext(Dispatchers.IO) { syncer.syncStreams(request) }

    /**
     * Primary stream resolve coroutine: gathers candidates, ranks them and caches up to eight.
     */
    suspend fun resolveChannel(): List<String> {
        val assetId = this.request.id
        return if (StreamResolver.isDirect(this.request)) {
            syncer.resolveDirect(this.request)
        } else {
            val plat = syncer.collectSources(this.request)
            val cachedPreferred = listOfNotNull(syncer.getPreferredUrl(assetId))
            val cached = syncer.candidateCache[assetId] ?: emptyList()
            val preferredSet = cachedPreferred + plat + this.request.streamUrls + cached + syncer.getRefererCandidates(assetId)
            // distinct keeps the first occurrence of each URL, in order. For example, preferred
            // [a], collected [b, a] and cached [c] give [a, b, c].
            val tier2 = preferredSet.distinct()
            // The error flag is also set when the channel's country is "iq" in any letter case.
            val isErrorState = StreamResolver.isErrorState(request) || this.request.country.equals("iq", ignoreCase = true)
            val tier = coroutineScope { syncer.rankCandidates(request, tier2, isErrorState) }
            val resolved = tier.take(8)
            // An empty ranking leaves the cache and the referer store as they were.
            if (resolved.isNotEmpty()) {
                syncer.candidateCache[assetId] = resolved
                syncer.saveRefererCandidates(assetId, resolved)
            }
            resolved
        }
    }

    /**
     * Moves the first of the top three candidates with a valid manifest probe to the front.
     */
    suspend fun resolveFirstValid() {
        val assetId = this.request.id
        if (StreamResolver.isDirect(this.request)) return
        val cachedPreferred = listOfNotNull(syncer.getPreferredUrl(assetId))
        // This set is narrower than in resolveChannel: it has no collected sources and no
        // candidateCache entries, and ranking always gets false for the error flag.
        val preferredSet = cachedPreferred + this.request.streamUrls + syncer.getRefererCandidates(assetId)
        val tier2 = preferredSet.distinct()
        val tier = coroutineScope { syncer.rankCandidates(request, tier2, false) }
        val resolved = tier.take(3)

        var best: String? = null
        // At most three probes run, one at a time in rank order, stopping at the first valid one.
        for (u in resolved) {
            val profile = syncer.probeManifest(u, this.request.requestReferer)
            if (profile != null && profile.valid) {
                best = u
                break
            }
        }

        if (best != null) {
            // For example, [a, b, c] with b valid becomes [b, a, c]. This replaces any longer
            // cached list with at most three entries.
            val capped = listOf(best) + resolved.filter { it != best }
            syncer.candidateCache[assetId] = capped
            syncer.saveRefererCandidates(assetId, capped)
        }
    }
}

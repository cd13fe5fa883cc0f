package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The live-stream resolver the screens hold: [ChannelSource] with the resolution steps its jobs
 * call ([SyncCoroutine], [PlayerPrepareJob]): candidates from the channel's stream URLs, resolver
 * pages and crawled pages, ranked by score, failures and preference, the best ones probed.
 */
class StreamResolver(context: Context) : ChannelSource(context) {
    /** The ranked candidates remembered per channel id. */
    @Suppress("UNCHECKED_CAST")
    val candidateCache: MutableMap<String, List<String>>
        get() = resultCache as MutableMap<String, List<String>>

    /** The channel's streams, ranked and cached (up to eight). */
    suspend fun resolveUrl(channel: Channel): List<String> = SyncCoroutine(this, channel).resolveChannel()

    /** The same resolution, as the stream sync and the channel checks call it. */
    suspend fun syncStreams(channel: Channel): List<String> = resolveUrl(channel)

    /** The URLs in the order the resolver ranks them for channel: its last ranking (probed) first, the rest by score. */
    fun orderSources(channel: Channel, urls: List<String>): List<String> {
        val ranked = candidateCache[channel.id].orEmpty()
        return urls.filter { it in ranked }.sortedBy { ranked.indexOf(it) } +
            strings(filterAndSort(channel, urls.filter { it !in ranked }))
    }

    /** A direct channel's streams: its preferred URL and stream URLs, ranked (up to eight). */
    suspend fun resolveDirect(channel: Channel): List<String> =
        rankCandidates(channel, listOfNotNull(getPreferredUrl(channel.id)) + channel.streamUrls, false).take(8)

    /** The channel's stream URLs with those its resolver pages and web pages give. */
    fun collectSources(channel: Channel): List<String> =
        (strings(collectCandidates(channel)) + strings(resolveStreams(channel))).distinct()

    /** The candidates saved for the channel (the last ranked list, 45 minutes). */
    fun getRefererCandidates(channelId: String): List<String> = strings(loadCachedUrls(channelId))

    fun saveRefererCandidates(channelId: String, urls: List<String>) = saveUrls(channelId, urls)

    /**
     * The candidates ranked by score, failures and preference; with probe, the first three are
     * probed together ([TimedFetchTask]: the URL cache first, else a fetch within 5.5 s) and the
     * playable ones go first, best manifest first.
     */
    suspend fun rankCandidates(channel: Channel, urls: List<*>, probe: Boolean): List<String> {
        val ranked = strings(filterAndSort(channel, urls.filterIsInstance<String>()))
        if (!probe) return ranked
        val probed = coroutineScope {
            ranked.take(3).map { async { TimedFetchTask(0, this@StreamResolver, it, channel)() } }.awaitAll()
        }.map { it.first as String to ((it.second as StreamEntry?)?.computeRank() ?: -4000) }
        return probed.sortedByDescending { it.second }.map { it.first } + ranked.drop(3)
    }

    /** The manifest's profile (null when it can't be fetched). */
    fun probeManifest(url: String, referer: String?): ManifestProfile? = inspectManifest(url, referer)

    private fun strings(list: List<*>?): List<String> = list.orEmpty().filterIsInstance<String>()

    companion object {
        /** A channel with no resolver pages: only its own stream URLs. */
        @JvmStatic
        fun isDirect(channel: Channel): Boolean = channel.resolverPageUrls.isNullOrEmpty()

        /** A channel whose streams are checked before they are ranked (those the channel checks verify). */
        @JvmStatic
        fun isErrorState(channel: Channel): Boolean = ChannelSource.isRotanaChannel(channel)
    }
}

/** The channel's streams that answer now (each manifest fetched and read), as the channel checks verify them. */
suspend fun ChannelSource.fetchStreamUrls(channel: Channel): List<String> = withContext(Dispatchers.IO) {
    (channel.streamUrls + resolveStreams(channel)).filterIsInstance<String>().distinct()
        .filter { inspectManifest(it, channel.requestReferer) != null }
}

package app.core

import android.content.Context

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

    /** The URLs in the order the resolver ranks them for channel. */
    fun orderSources(channel: Channel, urls: List<String>): List<String> = strings(filterAndSort(channel, urls))

    /** A direct channel's streams: its preferred URL and stream URLs, ranked (up to eight). */
    fun resolveDirect(channel: Channel): List<String> =
        rankCandidates(channel, listOfNotNull(getPreferredUrl(channel.id)) + channel.streamUrls, false).take(8)

    /** The channel's stream URLs with those its resolver pages and web pages give. */
    fun collectSources(channel: Channel): List<String> =
        (strings(collectCandidates(channel)) + strings(resolveStreams(channel))).distinct()

    /** The candidates saved for the channel (the last ranked list, 45 minutes). */
    fun getRefererCandidates(channelId: String): List<String> = strings(loadCachedUrls(channelId))

    fun saveRefererCandidates(channelId: String, urls: List<String>) = saveUrls(channelId, urls)

    /**
     * The candidates ranked by score, failures and preference; with probe, the first three are
     * fetched and the playable ones go first, best manifest first.
     */
    fun rankCandidates(channel: Channel, urls: List<*>, probe: Boolean): List<String> {
        val ranked = strings(filterAndSort(channel, urls.filterIsInstance<String>()))
        if (!probe) return ranked
        val probed = ranked.take(3).map { it to (probeManifest(it, channel.requestReferer)?.computeRank() ?: -4000) }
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

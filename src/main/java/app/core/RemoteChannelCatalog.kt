/*
 * Loads a live channel catalog from a list of remote bases and merges it into a bundled channel
 * list, using a file cache in app storage as a fallback. fetchChannels serves a fresh cache first.
 * It then tries each base in order through get and parseCatalog, saves the first body that parses,
 * and finally falls back to a cache up to a week old or an empty catalog. fetchRemoteVersion walks
 * the same bases for a small version document. mergeChannels pairs bundled and remote channels by
 * id, by country and tvgId, or by a unique name alias, and lets remote stream data win. get and
 * the parsers turn failures into empty strings or null rather than throwing.
 */
package app.core

import android.content.Context

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

import org.json.JSONArray
import org.json.JSONObject

class RemoteChannelCatalog(context: Context) {

    /**
     * Bases are tried in list order; trimming the trailing slash keeps the joined request paths to
     * a single slash.
     */
    private val sourceBases: List<String> = listOf(
        "https://media-catalog.example".trimEnd('/'),
        "https://support.example/api/media".trimEnd('/')
    ).filter { !it.isNullOrBlank() }

    /**
     * Holds the raw body of the last remote channel response that parsed; its modification time is
     * the cache age that fetchChannels checks.
     */
    private val cacheFile: File = File(context.filesDir, "madflix_remote_live_v122.json")

    /**
     * Returns the version from the first base whose response parses. A failed request yields ""
     * from get, which parseVersion maps to null, so the next base is tried; null comes back when
     * none succeed.
     */
    suspend fun fetchRemoteVersion(): CatalogVersion? =
        sourceBases.firstNotNullOfOrNull { base ->
            val body = runInterruptible(Dispatchers.IO) {
                get("$base/v1/live/version?resolver=elahmad-v1", maxBytes = 16 * 1024)
            }
            parseVersion(body)
        }

    suspend fun fetchChannels(forceRefresh: Boolean): ChannelCatalog {
        val now = System.currentTimeMillis()
        // A cache written within the last ten minutes (600,000 ms) is served without network
        // unless forceRefresh is set; a cache that fails to parse falls through to the sources.
        if (!forceRefresh && cacheFile.isFile && now - cacheFile.lastModified() <= CACHE_TTL_MS) {
            parseCatalog(readCacheFile())?.let { return it }
        }
        for (base in sourceBases) {
            val body = runInterruptible(Dispatchers.IO) {
                get("$base/v1/live/channels?resolver=elahmad-v1", maxBytes = 6 * 1024 * 1024)
            }
            // Only a body that parses is cached, and a failed write is ignored so the fetched
            // catalog is still returned.
            val catalog = parseCatalog(body) ?: continue
            runCatching { cacheFile.writeText(body, Charsets.UTF_8) }
            return catalog
        }
        // After every source fails, a cache up to seven days old (604,800,000 ms) is still used;
        // if it no longer parses, an empty catalog is returned rather than null.
        if (cacheFile.isFile && now - cacheFile.lastModified() <= STALE_CACHE_MAX_AGE_MS) {
            val stale = parseCatalog(readCacheFile()) ?: ChannelCatalog()
            return stale
        }
        return ChannelCatalog()
    }

    /**
     * [fetchChannels] in the calling form of a hand-written coroutine frame: returns the catalog,
     * or COROUTINE_SUSPENDED and later resumes [continuation] with it.
     */
    fun fetch(forceRefresh: Boolean, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> ChannelCatalog = { fetchChannels(forceRefresh) }
        // The block starts on the calling thread without dispatcher interception, so the catalog
        // is returned directly when fetchChannels finishes without suspending.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** [mergeChannels] for a bundled list of unknown element type; entries that are no Channel are skipped. */
    fun rebuild(bundled: List<*>, remote: List<Channel>): ArrayList<Channel> =
        mergeChannels(bundled.filterIsInstance<Channel>(), remote)

    /** The saved remote catalog text, or "" when there is none. */
    fun readCached(): String = readCacheFile()

    /** Parses [json] as a remote catalog that keeps [json] as its payload; null when it is no catalog. */
    fun parse(json: String): ChannelCatalog? = parseCatalog(json)?.copy(payload = json)

    /**
     * Maps each alias key to every channel carrying it, so a key that lists two channels marks
     * that alias as ambiguous.
     */
    private fun aliasIndex(channels: List<Channel>): MutableMap<String, MutableList<Channel>> {
        val index = mutableMapOf<String, MutableList<Channel>>()
        channels.forEach { channel ->
            getAliasKeys(channel).forEach { key -> index.getOrPut(key) { mutableListOf() }.add(channel) }
        }
        return index
    }

    fun mergeChannels(bundled: List<Channel>, remote: List<Channel>): ArrayList<Channel> {
        // With no remote data the bundled list is only filtered, with no merging.
        if (remote.isEmpty()) return ChannelFilter.filterChannels(bundled) as ArrayList<Channel>
        val remoteById = HashMap<String, Channel>(remote.size)
        remote.forEach { channel -> remoteById[channel.id] = channel }

        // Remote channels are keyed by lowercase country and tvgId. Blank tvgIds are left out, so
        // a bundled channel without one never matches here, and on duplicate keys the last remote
        // channel wins.
        val remoteByCountryLabel = remote
            .filter { it.tvgId.isNotBlank() }
            .associateBy { "${it.countryCode.lowercase(Locale.US)}|${it.tvgId.lowercase(Locale.US)}" }

        // An alias links a bundled channel to a remote one only when the alias is unique on both sides
        // and the bundled channel ends up with a single distinct remote partner.
        val bundledAliases = aliasIndex(bundled)
        val remoteAliases = aliasIndex(remote)
        // Example: if bundled X's English alias leads only to remote A and its Arabic alias only
        // to remote B, X has two distinct partners and gets no alias link; if both lead to A, the
        // set collapses to A and X is linked.
        val remoteByAlias = bundledAliases.mapNotNull { (alias, bundledMatches) ->
            val remoteMatches = remoteAliases[alias].orEmpty()
            if (bundledMatches.size == 1 && remoteMatches.size == 1) {
                bundledMatches.single().id to remoteMatches.single()
            } else {
                null
            }
        }.groupBy({ it.first }, { it.second }).mapNotNull { (id, matches) ->
            matches.toSet().singleOrNull()?.let { id to it }
        }.toMap()

        // Collects the remote ids consumed by a bundled channel so they are not appended again as
        // remote-only entries.
        val matchedRemoteIds = mutableSetOf<String>()

        val mergedBundled = bundled.map { channel ->
            val normalizedCountryKey = "${channel.countryCode.lowercase(Locale.US)}|${channel.tvgId.lowercase(Locale.US)}"
            val exactIdMatch = remoteById[channel.id]
            val countryLabelMatch = remoteByCountryLabel[normalizedCountryKey]
            val aliasMatch = remoteByAlias[channel.id]
            // Match precedence is exact id, then country and tvgId, then alias.
            val remoteMatch = exactIdMatch ?: countryLabelMatch ?: aliasMatch
            // Category and brand mark are overwritten only for id or country-label matches; an
            // alias match is weaker and keeps the bundled values.
            val allowEnrichmentOverride = exactIdMatch != null || countryLabelMatch != null

            if (remoteMatch != null) {
                matchedRemoteIds += remoteMatch.id
                // Remote text fields replace bundled ones only when non-blank, while stream URLs,
                // resolver pages and enabled always come from the remote entry; collections are
                // united and the smaller order wins.
                channel.copy(
                    nameAr = remoteMatch.nameAr.ifBlank { channel.nameAr },
                    nameEn = remoteMatch.nameEn.ifBlank { channel.nameEn },
                    category = if (allowEnrichmentOverride) remoteMatch.category.ifBlank { channel.category } else channel.category,
                    descriptionAr = remoteMatch.descriptionAr.ifBlank { channel.descriptionAr },
                    brandMark = if (allowEnrichmentOverride) remoteMatch.brandMark.ifBlank { channel.brandMark } else channel.brandMark,
                    logoUrl = remoteMatch.logoUrl.ifBlank { channel.logoUrl },
                    qualityHint = remoteMatch.qualityHint.ifBlank { channel.qualityHint },
                    streamUrls = remoteMatch.streamUrls,
                    resolverPageUrls = remoteMatch.resolverPageUrls,
                    requestReferer = remoteMatch.requestReferer.ifBlank { channel.requestReferer },
                    enabled = remoteMatch.enabled,
                    collections = channel.collections.plus(remoteMatch.collections).distinct(),
                    collectionOrder = minOf(channel.collectionOrder, remoteMatch.collectionOrder)
                )
            } else {
                channel
            }
        }

        // Remote channels that matched nothing are appended after the bundled ones.
        val remoteOnly = remote.filter { remoteChannel -> remoteChannel.id !in matchedRemoteIds }

        // distinctBy keeps the first occurrence, so when ids collide a bundled entry outranks a
        // remote-only one.
        return ChannelFilter.filterChannels((mergedBundled + remoteOnly).distinctBy { it.id }) as ArrayList<Channel>
    }

    /**
     * Unlike parseCatalog, the version document must carry ok set to true. The version is cut to
     * 120 characters, and a missing channelCount becomes -1.
     */
    private fun parseVersion(json: String): CatalogVersion? {
        if (json.isBlank()) return null
        return try {
            val obj = JSONObject(json)
            if (!obj.optBoolean("ok", false)) return null
            val version = obj.optString("version").trim()
            if (version.isBlank()) return null
            CatalogVersion(
                version = version.take(120),
                channelCount = obj.optInt("channelCount", -1)
            )
        } catch (_: Throwable) {
            null
        }
    }

    private fun parseCatalog(json: String): ChannelCatalog? {
        if (json.isBlank()) return null
        return try {
            val obj = JSONObject(json)
            // A missing ok flag counts as success here; only an explicit false rejects the
            // document.
            if (!obj.optBoolean("ok", true)) return null
            val arr = obj.optJSONArray("channels") ?: JSONArray()
            val list = buildList {
                for (i in 0 until arr.length()) {
                    val item = arr.optJSONObject(i) ?: continue
                    val id = item.optString("id").trim()
                    if (id.isBlank()) continue
                    val countryCode = item.optString("country", "zz").trim().lowercase(Locale.US)
                    val streamUrls = item.optJSONArray("streamUrls").toStringList().filter { isHttpUrl(it) }
                    val resolverPages = item.optJSONArray("resolverPageUrls").toStringList().filter { isHttpUrl(it) }
                    // An enabled entry with no http or https stream or resolver URL is skipped,
                    // while a disabled entry is kept even without URLs.
                    if (streamUrls.isEmpty() && resolverPages.isEmpty() && item.optBoolean("enabled", true)) {
                        continue
                    }
                    // The fallback colors depend only on the id, so a channel keeps the same
                    // colors across fetches.
                    val palette = pickPalette(id)
                    add(
                        Channel(
                            id = id,
                            number = item.optInt("number", Int.MAX_VALUE),
                            nameAr = item.optString("nameAr"),
                            nameEn = item.optString("nameEn"),
                            country = "",
                            countryCode = countryCode,
                            tvgId = item.optString("tvgId"),
                            category = item.optString("category", "entertainment"),
                            descriptionAr = item.optString("descriptionAr"),
                            brandMark = item.optString("brandMark").ifBlank { item.optString("nameEn").take(5).uppercase(Locale.US) },
                            qualityHint = item.optString("qualityHint", "AUTO"),
                            streamUrls = streamUrls,
                            resolverPageUrls = resolverPages,
                            requestReferer = item.optString("requestReferer"),
                            colorA = parseColorOr(palette.first, item.opt("colorA")),
                            colorB = parseColorOr(palette.second, item.opt("colorB")),
                            enabled = item.optBoolean("enabled", true),
                            collections = item.optJSONArray("collections").toStringList(),
                            logoUrl = item.optString("logoUrl"),
                            collectionOrder = item.optInt("collectionOrder", Int.MAX_VALUE),
                            remote = true
                        )
                    )
                }
            }
            ChannelCatalog(
                version = obj.optString("version").trim().take(120),
                channels = list
            )
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Any read failure, including a missing file, yields "", which parseCatalog treats as no
     * catalog.
     */
    private fun readCacheFile(): String = runCatching { cacheFile.readText(Charsets.UTF_8) }.getOrDefault("")

    private fun get(url: String, maxBytes: Int): String {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.connect()
            // A non-2xx status returns "", so callers treat that base as unavailable.
            if (connection.responseCode !in 200..299) { connection.disconnect(); return "" }
            val expandedLength = connection.contentLengthLong
            // A declared length above maxBytes rejects the response; an unknown length (-1) passes
            // and is bounded by the read below.
            if (expandedLength > maxBytes) { connection.disconnect(); return "" }
            // At most maxBytes are read; a longer body is cut off and then normally fails JSON
            // parsing, giving null upstream.
            connection.inputStream.use { input ->
                input.readNBytes(maxBytes).toString(Charsets.UTF_8)
            }
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * A null array gives an empty list; each element is trimmed and empty ones are dropped.
     */
    private fun JSONArray?.toStringList(): List<String> {
        if (this == null) return emptyList()
        return buildList {
            for (i in 0 until length()) {
                val value = optString(i).trim()
                if (value.isNotEmpty()) add(value)
            }
        }
    }

    /**
     * Keys combine country code and normalized name, so the same name in different countries never
     * collides; a channel whose two names normalize alike yields one key.
     */
    private fun getAliasKeys(channel: Channel): Set<String> {
        return buildSet {
            listOf(channel.nameEn, channel.nameAr)
                .map(::normalizeLiveIdentity)
                .filter { it.isNotBlank() }
                .map { "${channel.countryCode}|$it" }
                .forEach { add(it) }
        }
    }

    // Reduces a channel name to its lowercase letters and digits so spelling variants compare equal.
    private fun normalizeLiveIdentity(value: String): String =
        value.lowercase(Locale.US).filter { it.isLetterOrDigit() }

    private fun pickPalette(seed: String): Pair<Long, Long> {
        val palette = listOf(
            Pair(0xFF17324AL, 0xFF236D78L),
            Pair(0xFF3A1B2CL, 0xFF87455EL),
            Pair(0xFF173B2BL, 0xFF3E8057L),
            Pair(0xFF3B2A16L, 0xFF8B6130L),
            Pair(0xFF25234CL, 0xFF515AA0L)
        )
        // Masking the sign bit keeps the index non-negative: a hash of -7 becomes 2147483641, and
        // 2147483641 % 5 is 1.
        val index = (seed.hashCode() and Int.MAX_VALUE) % palette.size
        return palette[index]
    }

    /**
     * Numbers are used as given, and strings are read as hexadecimal with an optional 0x prefix,
     * so "0x10" becomes 16; anything unparseable falls back to the palette color.
     */
    private fun parseColorOr(default: Long, value: Any?): Long {
        return when (value) {
            is Number -> value.toLong()
            is String -> {
                val normalized = value.removePrefix("0x").removePrefix("0X")
                runCatching { normalized.toLong(16) }.getOrElse { default }
            }
            else -> default
        }
    }

    companion object {
        private fun isHttpUrl(value: String): Boolean {
            // Only the part before a '|' is checked, so a URL followed by extra '|' data still
            // counts.
            val normalized = value.substringBefore('|').trim()
            return normalized.startsWith("https://", ignoreCase = true) ||
                normalized.startsWith("http://", ignoreCase = true)
        }

        private const val CACHE_TTL_MS = 10 * 60 * 1000L
        private const val STALE_CACHE_MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000L
    }
}

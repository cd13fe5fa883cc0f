/*
 * Downloads, caches and parses M3U playlists and turns their entries into Channel records.
 * loadCountryPlaylist serves a disk copy younger than a day unless forced; otherwise it downloads
 * from the first URL in sourceUrls that returns a valid playlist and rewrites the cache through a
 * temp file. parseEntries reads the text line by line, holding #EXTINF attributes and header
 * options as pending values until the next http(s) line uses them. It hands each resulting Entry
 * to a callback that stops the scan by returning false. parsePlaylist and
 * downloadAndMergePlaylists build channels from those entries, with ids from hashed URLs and
 * request headers attached by buildRequestUrl after a '|'. The init block copies files from older
 * cache directories, so any load that follows can already read them.
 */
package app.core

import android.content.Context
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONObject

/**
 * Owns one cache directory under filesDir; the constructor's migration runs before any method can
 * read that directory.
 */
class PlaylistRepository(context: Context) {
    companion object {
        /**
         * 18 MiB, 18,874,368 bytes; a cached playlist outside 1..this size is ignored, as if
         * absent.
         */
        private const val MAX_PLAYLIST_CACHE_BYTES = 18 * 1024 * 1024
        /**
         * 86,400,000 ms, one day; an older cache is downloaded again even without forceRefresh.
         */
        private const val REMOTE_PLAYLIST_FRESH_MS = 24L * 60L * 60L * 1000L
        /**
         * Tried in order; the second URL is only used when the first fails or returns text that
         * isM3uPlaylist rejects.
         */
        val sourceUrls = listOf(
            "https://iptv-org.github.io/iptv/index.country.m3u",
            "https://iptv-org.github.io/iptv/index.m3u"
        )
        @JvmField
        val countryCodeAliases = mapOf("uk" to "gb")
        @JvmField
        val countryCodePattern = Regex("[a-z]{2}")
        /**
         * Matched as substrings of a lowercased text, so short keys such as "nrt" also match
         * inside longer words; "stêrk" and "sterk" cover the name with and without the diacritic.
         */
        val kurdishKeywords = listOf(
            "kurd", "rudaw", "zagros", "nrt", "payam", "waar", "avar", "farmoda", "mixkurdy",
            "afarin", "kurdsat", "kurdistan", "zarok", "ronahi", "stêrk", "sterk"
        )
        /**
         * Needs the header marker anywhere, in any case, and at least one line that isHttpUrl
         * accepts; a header with no stream line fails.
         */
        fun isM3uPlaylist(value: String): Boolean {
            return value.contains("#EXTM3U", ignoreCase = true) && value.lineSequence().any(::isHttpUrl)
        }
        /**
         * Each pattern captures the attribute value between single or double quotes; an empty
         * value captures "", and a missing attribute gives no match.
         */
        val tvgIdPattern = Regex("""tvg-id=["']([^"']*)["']""")
        val tvgCountryPattern = Regex("""tvg-country=["']([^"']*)["']""")
        val groupTitlePattern = Regex("""group-title=["']([^"']*)["']""")
        /**
         * Keyed by normalizeName output, e.g. "MBC Masr 2" becomes "mbcmasr2".
         */
        val arabicChannelNames = mapOf(
            "aghapytv" to "أغابي",
            "alghadtv" to "الغد",
            "almasriyah" to "المصرية",
            "atvsat" to "إيه تي في سات",
            "cbc" to "سي بي سي",
            "cbcdrama" to "سي بي سي دراما",
            "cbcsofra" to "سي بي سي سفرة",
            "coptictv" to "سي تي في القبطية",
            "elradio9090fm" to "الراديو 9090",
            "elsharqtv" to "الشرق",
            "hudatv" to "هدى تي في",
            "koogitv" to "كوكي",
            "mbc1egypt" to "MBC 1 مصر",
            "mbcmasr" to "MBC مصر",
            "mbcmasr2" to "MBC مصر 2",
            "mixhollywood" to "ميكس هوليوود",
            "nogoumtfmtv" to "نجوم إف إم",
            "rotanacinemaegypt" to "روتانا سينما مصر",
            "watantv" to "وطن",
            "mazzika" to "مزيكا"
        )
        /**
         * Looked up after arabicChannelNames, so a key present in both takes the Arabic-table
         * name.
         */
        val iraqiChannelNames = mapOf(
            "aliraqia" to "العراقية",
            "aliraqianews" to "العراقية الإخبارية",
            "aliraqiasport" to "العراقية الرياضية",
            "alsharqiya" to "الشرقية",
            "alsharqiyanews" to "الشرقية نيوز",
            "dijlahtv" to "دجلة",
            "utv" to "UTV العراق",
            "alrasheedtv" to "الرشيد",
            "mbciraq" to "MBC العراق",
            "rudawtv" to "رووداو"
        )
        fun isHttpUrl(value: String): Boolean {
            val url = value.substringBefore('|').trim()
            return url.startsWith("https://", ignoreCase = true) || url.startsWith("http://", ignoreCase = true)
        }
        @JvmStatic
        fun stripAtSuffix(value: String): String = value.substringBefore('@').trim().lowercase(Locale.US)
    }
    @JvmField val settings = context.coroutineUtils()
    private val storage = RemoteChannelCatalog(context)
    /** The remote live catalog that refreshes merge into the saved channels. */
    val catalog: RemoteChannelCatalog get() = storage
    /**
     * mkdirs runs at construction; later writes here sit inside runCatching, so a missing
     * directory only loses the cache.
     */
    private val cacheDir = File(context.filesDir, "madflix_global_directory_v31").apply { mkdirs() }
    /**
     * The v28 directory is copied first and existing names are skipped, so for a shared file name
     * the newest legacy copy wins.
     */
    private val legacyCacheDirs = listOf(
        File(context.filesDir, "madflix_global_directory_v28"),
        File(context.filesDir, "madflix_global_directory_v27"),
        File(context.filesDir, "madflix_global_directory_v26")
    )

    init {
        // Carry over cached files from older directory versions without overwriting newer ones.
        legacyCacheDirs.filter { it.isDirectory }.forEach { legacy ->
            runCatching {
                // listFiles can return null, which orEmpty treats as an empty folder; a failure
                // stops only this folder's copies, since each folder has its own runCatching.
                legacy.listFiles().orEmpty().forEach { source ->
                    val destination = File(cacheDir, source.name)
                    // Empty files and names already in the current directory are skipped, so no
                    // file there is replaced.
                    if (source.isFile && !destination.exists() && source.length() > 0) {
                        source.copyTo(destination, overwrite = false)
                        // Keeps the source timestamp so the one-day freshness test judges the copy
                        // by its real age, not by the migration time.
                        destination.setLastModified(source.lastModified())
                    }
                }
            }
        }
    }

    fun loadSaved(): String {
        // Returns "" when nothing is cached or the cached text does not parse.
        return storage.parse(storage.readCached())?.payload ?: ""
    }

    suspend fun loadCountryPlaylist(forceRefresh: Boolean): String {
        val cacheFile = File(cacheDir, "all-countries.m3u")
        // An empty, oversized, unreadable or non-playlist file leaves cachedPayload null.
        val cachedPayload = cacheFile.takeIf {
            it.isFile && it.length() in 1..MAX_PLAYLIST_CACHE_BYTES.toLong()
        }?.let { file ->
            runCatching { file.readText() }.getOrNull()?.takeIf(::isM3uPlaylist)
        }
        if (!cachedPayload.isNullOrBlank()) {
            // A stale cache stays in cachedPayload and is returned if every download fails.
            val cacheFresh = cacheFile.isFile && cacheFile.lastModified() > 0L &&
                System.currentTimeMillis() - cacheFile.lastModified() <= REMOTE_PLAYLIST_FRESH_MS
            // forceRefresh skips even a fresh cache, but that cache remains the fallback.
            if (cacheFresh && !forceRefresh) return cachedPayload
        }
        // firstNotNullOfOrNull stops at the first accepted playlist; ensureActive makes a
        // cancelled coroutine throw before the next URL is tried.
        val payload = sourceUrls.firstNotNullOfOrNull { url ->
            currentCoroutineContext().ensureActive()
            // Forced loads use 8 s connect / 20 s read, others 12 s / 38 s.
            val connectTimeout = if (forceRefresh) 8_000 else 12_000
            val readTimeout = if (forceRefresh) 20_000 else 38_000
            withContext(Dispatchers.IO) {
                CoroutineUtils.loadPlaylist(
                    url = url,
                    connectTimeoutMs = connectTimeout,
                    readTimeoutMs = readTimeout,
                    responseType = CoroutineUtils.ResponseType.Stream
                )
            }.takeIf(::isM3uPlaylist)
        } ?: return cachedPayload.orEmpty()
        // Any write failure is swallowed; the downloaded payload is returned either way.
        runCatching {
            // Writing to a temp file and renaming avoids leaving a half-written cache; when the
            // rename fails the cache is written in place instead.
            val temp = File(cacheFile.parentFile, "${cacheFile.name}.tmp")
            temp.writeText(payload)
            if (!temp.renameTo(cacheFile)) {
                cacheFile.writeText(payload)
                temp.delete()
            }
            // Marks the cache fresh, so calls in the next 24 h without forceRefresh return it.
            cacheFile.setLastModified(System.currentTimeMillis())
        }
        return payload
    }

    suspend fun parsePlaylist(text: String, limit: Int): LinkedHashMap<String, Channel> {
        val result = linkedMapOf<String, Channel>()
        val seen = linkedSetOf<String>()
        // The callback returns result.size < limit, so the scan stops once limit channels are
        // stored; a limit of 0 still stores the first entry.
        parseEntries(text) { entry ->
            val blob = listOf(entry.rawTitle, entry.displayName, entry.tvgId, entry.groupTitle)
                .joinToString(" ")
                .lowercase(Locale.US)
            // Kurdish keywords win over tvg-country IQ; every other entry is tagged "Global".
            val source = when {
                kurdishKeywords.any { it in blob } -> "Kurdish"
                entry.tvgCountry.equals("IQ", ignoreCase = true) -> "Iraq"
                else -> null
            }
            // The stripped URL's 32-bit hash as unsigned hex, e.g. hashCode -1 gives
            // "kurd-ffffffff"; the first entry with a given id is kept and later ones are dropped.
            val channelId = "kurd-${stripAtSuffix(entry.url).hashCode().toUInt().toString(16)}"
            if (seen.add(channelId)) {
                result[channelId] = Channel(
                    id = channelId,
                    name = entry.displayName,
                    tags = source ?: "Global",
                    requestUrl = buildRequestUrl(entry),
                    baseUrl = entry.url
                )
            }
            result.size < limit
        }
        return result
    }

    suspend fun parseEntries(text: String, onEntry: (Entry) -> Boolean) {
        // Pending values belong to the latest #EXTINF and are cleared after each URL line, so
        // option lines only affect the next stream.
        var pendingTvgId = ""
        var pendingTvgCountry = ""
        var pendingGroupTitle = ""
        var pendingTitle = ""
        var pendingName = ""
        var pendingReferer = ""
        var pendingOrigin = ""
        var pendingUserAgent = ""
        text.lineSequence().forEachIndexed { index, rawLine ->
            // Give other coroutines a chance every 256 lines of large playlists.
            if ((index + 1) % 256 == 0) {
                currentCoroutineContext().ensureActive()
                yield()
            }
            val line = rawLine.trim()
            when {
                line.startsWith("#EXTINF", ignoreCase = true) -> {
                    pendingTvgId = tvgIdPattern.find(line)?.groupValues?.getOrNull(1).orEmpty()
                    pendingTvgCountry = tvgCountryPattern.find(line)?.groupValues?.getOrNull(1).orEmpty()
                    pendingGroupTitle = groupTitlePattern.find(line)?.groupValues?.getOrNull(1).orEmpty()
                    // The title is the text after the last comma; without a comma it is "", and
                    // the following URL is then skipped.
                    pendingTitle = line.substringAfterLast(',', "").trim()
                    // A new #EXTINF clears options left by an earlier entry that had no URL line.
                    pendingReferer = ""
                    pendingOrigin = ""
                    pendingUserAgent = ""
                    pendingName = pendingTitle
                }

                line.startsWith("#EXTVLCOPT:http-referrer=", ignoreCase = true) -> {
                    // Each of these prefixes ends in its only '=', so the value is the rest of the
                    // line.
                    pendingReferer = line.substringAfter('=', line).trim()
                }

                line.startsWith("#EXTVLCOPT:http-origin=", ignoreCase = true) -> {
                    pendingOrigin = line.substringAfter('=', line).trim()
                }

                line.startsWith("#EXTVLCOPT:http-user-agent=", ignoreCase = true) -> {
                    pendingUserAgent = line.substringAfter('=', line).trim()
                }

                line.startsWith("#EXTHTTP:", ignoreCase = true) -> {
                    // The text after the first ':' is read as a JSON object; invalid JSON leaves
                    // all pending values unchanged.
                    val json = line.substringAfter(':', line).trim()
                    runCatching { JSONObject(json) }.getOrNull()?.let { `object` ->
                        pendingReferer = `object`.optString("Referer", `object`.optString("referrer", pendingReferer))
                        pendingOrigin = `object`.optString("Origin", `object`.optString("origin", pendingOrigin))
                        pendingUserAgent = `object`.optString("User-Agent", pendingUserAgent)
                    }
                }

                isHttpUrl(line) -> {
                    // A URL line with no titled #EXTINF before it yields no entry but still clears
                    // the pending state.
                    if (pendingName.isNotBlank()) {
                        val url = line.substringBefore('|').trim()
                        var urlReferer = ""
                        var urlOrigin = ""
                        var urlUserAgent = ""
                        line.substringAfter('|', "").split('&').forEach { part ->
                            val key = part.substringBefore('=').trim().lowercase(Locale.US)
                            val value = part.substringAfter('=', "").trim()
                            when (key) {
                                "referrer", "referer" -> urlReferer = value
                                "origin" -> urlOrigin = value
                                "user-agent", "useragent" -> urlUserAgent = value
                            }
                        }
                        val entry = Entry(
                            url = url,
                            tvgId = pendingTvgId,
                            tvgCountry = pendingTvgCountry,
                            displayName = stripDecorations(pendingName),
                            referer = urlReferer.ifBlank { pendingReferer },
                            origin = urlOrigin.ifBlank { pendingOrigin },
                            userAgent = urlUserAgent.ifBlank { pendingUserAgent },
                            groupTitle = pendingGroupTitle,
                            rawTitle = pendingTitle
                        )
                        // Returning false ends the whole parse; the remaining lines are never
                        // read.
                        if (!onEntry(entry)) {
                            return
                        }
                    }
                    pendingName = ""
                    pendingReferer = ""
                    pendingOrigin = ""
                    pendingUserAgent = ""
                    pendingTvgId = ""
                    pendingTvgCountry = ""
                    pendingGroupTitle = ""
                    pendingTitle = ""
                }
            }
        }
    }

    fun resolutionLabel(fallback: String, urls: ArrayList<String>): String {
        // fallback is joined last, so a fallback like "720p" alone yields "HD AUTO".
        val blob = (urls + listOf(fallback)).joinToString(" ").lowercase(Locale.US)
        return when {
            "2160" in blob || "4k" in blob -> "4K AUTO"
            "1080" in blob || "fhd" in blob -> "FHD AUTO"
            "720" in blob || " hd" in blob -> "HD AUTO"
            "576" in blob -> "576p"
            "480" in blob -> "480p"
            else -> fallback.ifBlank { "AUTO" }
        }
    }

    /**
     * Drops any parenthesised group containing a 'p' and tagged brackets, then collapses spaces,
     * e.g. "News (720p) [Not 24/7]" becomes "News"; "(Sport)" also goes because it contains 'p'.
     */
    fun stripDecorations(value: String): String = value
        .replace(Regex("""\s*\([^)]*p[^)]*\)\s*""", RegexOption.IGNORE_CASE), " ")
        .replace(Regex("""\s*\[(?:not 24/7|geo-blocked|geo blocked|offline)[^]]*]\s*""", RegexOption.IGNORE_CASE), " ")
        .replace(Regex("\\s+"), " ")
        .trim()

    /**
     * Example: "Al-Iraqia News (1080p)" becomes "al iraqia news" and then "aliraqianews"; \p{L}
     * keeps letters of any script, including Arabic.
     */
    fun normalizeName(value: String): String {
        return stripDecorations(value)
            .lowercase(Locale.US)
            .replace("al-", "al ")
            .replace(Regex("[^a-z0-9\\p{L}]+"), "")
    }

    /**
     * Builds the '|' suffix that parseEntries reads, in the order Referer, Origin, User-Agent,
     * with UTF-8 form encoding, e.g. a user agent "My App" gives "url|User-Agent=My+App"; with no
     * headers the plain URL is returned.
     */
    fun buildRequestUrl(entry: Entry): String {
        val headers = ArrayList<String>()
        if (entry.referer.isNotBlank()) {
            headers.add("Referer=${URLEncoder.encode(entry.referer, Charsets.UTF_8.name())}")
        }
        if (entry.origin.isNotBlank()) {
            headers.add("Origin=${URLEncoder.encode(entry.origin, Charsets.UTF_8.name())}")
        }
        if (entry.userAgent.isNotBlank()) {
            headers.add("User-Agent=${URLEncoder.encode(entry.userAgent, Charsets.UTF_8.name())}")
        }
        return if (headers.isEmpty()) entry.url else "${entry.url}|${headers.joinToString("&")}"
    }

    /** The revision (version text) of the saved remote live catalog, or "" when none is saved. */
    fun currentRevision(): String = storage.parse(storage.readCached())?.version.orEmpty()

    /**
     * The saved channel list refreshed from the remote live catalog (AppCoroutineTask kind 2: the
     * catalog fetched, anew when [force] is set, and merged into [saved]), with its revision; the
     * live catalog's own channels made ready for the catalog rules (normalizeChannels).
     */
    suspend fun refreshSavedCatalog(force: Boolean, saved: List<Channel>): RemoteLiveCatalogMerge {
        // Only the channel list goes through normalizeChannels; the revision is passed on
        // unchanged.
        val merge = FrameRunner.run(AppCoroutineTask(this, force, saved, null, 2)) as RemoteLiveCatalogMerge
        @Suppress("UNCHECKED_CAST")
        return RemoteLiveCatalogMerge(normalizeChannels(merge.channels as List<Channel>), merge.revision)
    }

    /**
     * The worldwide channel list: [bundled] merged with the remote live catalog, asked anew (this
     * download runs for a refresh or while nothing is saved; RemoteChannelCatalog.rebuild), then the channels of the public country playlist
     * (loadCountryPlaylist), each entry filed under its country code with repeats dropped
     * (MultiStepAction case 1). A playlist channel is numbered after the merged list, named in
     * Arabic where the name tables know it, labelled with its resolution (resolutionLabel) and
     * tagged "kurdish" when its text names a Kurdish channel; its tvg-id is its feed key. A
     * failed download leaves the merged list alone. [tv] is the index the list is for: both get
     * the same list here (ChannelCatalogLoader.filterChannels makes the TV one compact).
     */
    suspend fun downloadAndMergePlaylists(tv: Boolean, bundled: List<*>): List<Channel> {
        val remote = storage.fetchChannels(true)
        val merged = storage.rebuild(bundled, remote.channels)
        // Forced, so the cached copy is only used when every download fails; an empty string then
        // yields no playlist entries.
        val playlist = loadCountryPlaylist(true)
        val byCountry = LinkedHashMap<String, MutableList<StreamRequest>>()
        val fileEntry = MultiStepAction(this, byCountry, LinkedHashSet<String>(), Int.MAX_VALUE, 1)
        parseEntries(playlist) { entry ->
            fileEntry.invoke(StreamRequest(entry, resolutionLabel("AUTO", arrayListOf(entry.rawTitle, entry.url))))
            true
        }
        // Numbering continues after the highest number that is not Int.MAX_VALUE, e.g. merged
        // numbers 3, 7 and Int.MAX_VALUE give 8, 9 and so on; an empty list starts at 1.
        var number = merged.filter { it.number != Int.MAX_VALUE }.maxOfOrNull { it.number } ?: 0
        val result = ArrayList<Channel>(merged)
        byCountry.forEach { (code, requests) ->
            requests.forEach { request ->
                val entry = request.entry
                // The key for the Arabic and Iraqi name tables.
                val key = normalizeName(entry.displayName)
                val text = listOf(entry.rawTitle, entry.displayName, entry.tvgId, entry.groupTitle)
                    .joinToString(" ")
                    .lowercase(Locale.US)
                // Numbers run on across countries in byCountry's insertion order; each id prefixes
                // the country code to the URL hash, so one URL under two codes gives two ids.
                number++
                result += Channel(
                    id = "$code-${stripAtSuffix(entry.url).hashCode().toUInt().toString(16)}",
                    number = number,
                    nameAr = arabicChannelNames[key] ?: iraqiChannelNames[key] ?: entry.displayName,
                    nameEn = entry.displayName,
                    country = code,
                    countryCode = entry.tvgId,
                    tvgId = entry.tvgId,
                    category = "entertainment",
                    descriptionAr = "",
                    brandMark = entry.displayName.take(3).uppercase(Locale.US),
                    qualityHint = request.quality,
                    streamUrls = listOf(buildRequestUrl(entry)),
                    resolverPageUrls = emptyList(),
                    requestReferer = entry.referer,
                    colorA = 4278920241L,
                    colorB = 4279454559L,
                    enabled = true,
                    collections = if (kurdishKeywords.any { it in text }) listOf("kurdish") else emptyList(),
                    logoUrl = "",
                    collectionOrder = Int.MAX_VALUE,
                )
            }
        }
        // The merged channels keep their order and come first, followed by the playlist channels.
        return result
    }

    /**
     * One stream from a playlist: url has no '|' suffix, rawTitle is the text after the comma,
     * displayName is that title without decorations, and "" marks an absent attribute.
     */
    data class Entry(
        val url: String,
        val tvgId: String,
        val tvgCountry: String,
        val displayName: String,
        val referer: String,
        val origin: String,
        val userAgent: String,
        val groupTitle: String,
        val rawTitle: String
    )
}

/*
 * Talks to the Discover backend over HTTP and keeps a local cache of the reels feed plus a queue
 * of watch events in one preferences file. Network calls go through request, which attaches the
 * stored bearer token once registerIfNeeded has saved one. Events are appended by recordEvent and
 * flushed by syncEvents, either from a delayed background job or before a feed fetch or warmup.
 * Feeds from the server or the cache pass through parseFeed, which filters them by the page's
 * config. Companion locks are shared by every instance, while feedMutex is per instance.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** HTTP client for the Discover backend plus the local reels feed cache. */
class DiscoverRepository(context: Context) {
    @JvmField val context: Context = context.applicationContext
    @JvmField val prefs = this.context.getSharedPreferences("madflix_discover_v1", Context.MODE_PRIVATE)

    /**
     * Clearing feed, index and currentContentId together keeps the saved index from pointing into
     * a feed with a different shape; other keys such as the token, events and settings stay.
     */
    init {
        // Drop caches written by older builds (settings are preserved).
        if (prefs.getInt("reels_cache_version", 0) < CACHE_VERSION) {
            prefs.edit().remove("feed").remove("index").remove("currentContentId")
                .putInt("reels_cache_version", CACHE_VERSION).apply()
        }
    }

    /** Serializes feed fetches of this instance. */
    private val feedMutex = Mutex()

    /** Shared by all instances for warmup and prefetch work. */
    private val warmupMutex = sharedMutex

    /** Synchronously read the cached feed. */
    fun loadFeed(): DiscoverFeed? {
        // A missing feed reads as the empty string, which JSONObject rejects, so no cache and a
        // corrupt cache both return null.
        return try {
            parseFeed(JSONObject(prefs.getString("feed", "") ?: ""))
        } catch (_: Throwable) {
            null
        }
    }

    /** Stable anonymous id; minted server-side and cached in preferences. */
    fun registerIfNeeded() {
        // The lock lives in the companion, so two instances cannot both register; the second sees
        // the saved token and returns. A failed /register throws out of here and leaves no token,
        // so the next call tries again.
        synchronized(tokenLock) {
            if (prefs.getString("token", null) != null) return
            val data = request("/register", JSONObject())
            prefs.edit().putString("token", data.getString("token")).apply()
        }
    }

    /**
     * Queues one event in preferences and schedules a flush; the network is not touched on the
     * calling thread.
     */
    fun recordEvent(
        event: String,
        sessionId: String,
        item: FeedItem?,
        previewId: String = "",
        playedMs: Long = 0,
    ) {
        // With personalization off, only the three feedback events are queued; everything else is
        // dropped before touching the queue.
        if (!prefs.getBoolean("personalized", true) &&
            event !in listOf("hide_title", "not_interested", "already_watched")
        ) {
            return
        }
        synchronized(eventsLock) {
            val old = try {
                JSONArray(prefs.getString("events", "[]"))
            } catch (_: Throwable) {
                JSONArray()
            }
            val trimmed = JSONArray()
            // Keeps at most the newest 299 old events so the queue holds at most 300 after the
            // append; with 350 queued, copying starts at index 51.
            for (i in max(0, old.length() - 299) until old.length()) trimmed.put(old.get(i))
            trimmed.put(
                JSONObject()
                    .put("id", UUID.randomUUID().toString())
                    .put("event", event)
                    .put("sessionId", sessionId)
                    .put("contentId", item?.content?.key ?: "")
                    .put("previewId", previewId)
                    .put("playedMs", playedMs)
                    .put("at", System.currentTimeMillis()),
            )
            prefs.edit().putString("events", trimmed.toString()).apply()
        }
        // Schedule a background flush of queued events unless one is already running.
        synchronized(eventsLock) {
            // One pending job batches every event recorded in its 3 second window; while it is
            // active, later events only join the queue it will send.
            if (prefetchJob?.isActive != true) {
                prefetchJob = scope.launch {
                    delay(3000)
                    syncEvents()
                }
            }
        }
    }

    /** Best-effort background warmup. */
    suspend fun preloadFeed() {
        warmupMutex.withLock {
            withContext(Dispatchers.IO) {
                try {
                    registerIfNeeded()
                    syncEvents()
                } catch (_: Exception) {
                    // Warmup is best-effort.
                }
            }
        }
    }

    /**
     * Runs the event sync task of that mode (EventSyncTask): 0 sends up to 30 queued events, 1 reads
     * /config, 2 posts the preference seeds. Blocking: call it off the main thread.
     */
    fun fetchAndStoreEvents(mode: Int): Any? = EventSyncTask(this, null, mode).invokeSuspend(Unit)

    /**
     * Position inside the saved slice written by saveFeed, not inside the full server feed.
     */
    fun getSavedIndex(): Int = prefs.getInt("index", 0)

    /**
     * Every fetch registers first and flushes queued events, so the request carries the token and
     * the server sees recent actions. Request or parse failures propagate to the caller.
     */
    suspend fun fetchFeed(
        prompt: String,
        sessionId: String,
        tv: Boolean,
        refreshKey: String,
        loadMore: Boolean,
        avoidKeys: List<String>,
    ): DiscoverFeed? {
        // Per instance, so one repository never runs two feed requests at once; separate instances
        // are not serialized.
        return feedMutex.withLock {
            withContext(Dispatchers.IO) {
                registerIfNeeded()
                syncEvents()
                val query = buildString {
                    append("sessionId=").append(URLEncoder.encode(sessionId, "UTF-8"))
                    append("&targetCount=60")
                    if (prompt.isNotBlank()) append("&q=").append(URLEncoder.encode(prompt, "UTF-8"))
                    if (tv) append("&tvPreviews=1")
                    if (refreshKey.isNotBlank()) append("&refreshKey=").append(URLEncoder.encode(refreshKey, "UTF-8"))
                    if (avoidKeys.isNotEmpty()) {
                        // Only the newest 220 keys are sent, joined by commas and encoded as one
                        // parameter, to bound the query length.
                        append("&avoidKeys=").append(URLEncoder.encode(avoidKeys.takeLast(220).joinToString(","), "UTF-8"))
                    }
                }
                parseFeed(request("/feed?$query", null))
            }
        }
    }

    fun isMetered(): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isActiveNetworkMetered

    /** Best-effort prefetch warmup. */
    suspend fun prefetchAsync(tv: Boolean) {
        warmupMutex.withLock {
            withContext(Dispatchers.IO) {
                try {
                    registerIfNeeded()
                    syncEvents()
                } catch (_: Exception) {
                    // Prefetch is best-effort.
                }
            }
        }
    }

    /**
     * Copies the queue under the lock, sends it without holding the lock, then removes only the
     * sent ids, so events recorded during the request survive. Any failure leaves the queue as it
     * was.
     */
    private fun syncEvents() {
        try {
            val events = synchronized(eventsLock) {
                val old = try {
                    JSONArray(prefs.getString("events", "[]"))
                } catch (_: Throwable) {
                    JSONArray()
                }
                val sent = JSONArray()
                for (i in 0 until old.length()) sent.put(old.get(i))
                sent
            }
            // An empty queue makes no request at all.
            if (events.length() == 0) return
            request(
                "/events",
                JSONObject().put("events", events).put("publicOnly", !prefs.getBoolean("personalized", true)),
            )
            synchronized(eventsLock) {
                val current = try {
                    JSONArray(prefs.getString("events", "[]"))
                } catch (_: Throwable) {
                    JSONArray()
                }
                val next = JSONArray()
                // Ids come from the UUIDs minted in recordEvent, so removal matches events by
                // identity, not by position.
                val sentIds = MutableList(events.length()) { events.getJSONObject(it).getString("id") }
                for (i in 0 until current.length()) {
                    val event = current.getJSONObject(i)
                    if (event.getString("id") !in sentIds) next.put(event)
                }
                prefs.edit().putString("events", next.toString()).apply()
            }
        } catch (_: Exception) {
            // Events retry on the next watch action or prefetch.
        }
    }

    /**
     * Sends GET when body is null and POST with a JSON body otherwise, then returns the parsed
     * JSON object. Non-2xx codes, oversized bodies and malformed JSON all throw.
     */
    fun request(path: String, body: JSONObject?): JSONObject {
        val connection = URL("$BASE$path").openConnection() as HttpURLConnection
        return try {
            connection.connectTimeout = 7000
            connection.readTimeout = 10000
            connection.requestMethod = if (body == null) "GET" else "POST"
            connection.setRequestProperty("Accept", "application/json")
            prefs.getString("token", null)?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            if (connection.responseCode !in 200..299) throw IOException("Discover temporarily unavailable (${connection.responseCode})")
            val limit = 1_000_000
            val bytes = connection.inputStream.use { input ->
                val out = java.io.ByteArrayOutputStream()
                val buffer = ByteArray(8192)
                // The loop stops once more than the limit has been read, so the buffer can
                // overshoot by up to one read of 8192 bytes before the size check below rejects
                // it.
                while (out.size() <= limit) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                }
                out.toByteArray()
            }
            if (bytes.size > limit) throw IOException("Discover response too large")
            JSONObject(String(bytes))
        } finally {
            // Runs on success and on every throw, including the status and size checks.
            connection.disconnect()
        }
    }

    /**
     * Caches a window of the feed around the retained card instead of the whole list. With
     * retainedIndex 10, cards 7 to 30 are kept and index 3 is stored; with retainedIndex 1, the
     * window starts at 0 and index stays 1.
     */
    fun saveFeed(feed: DiscoverFeed, retainedIndex: Int) {
        val first = max(0, retainedIndex - 3)
        val cards = feed.cards.drop(first).take(24)
        val json = JSONObject()
            .put("sessionId", feed.sessionId)
            .put("nextCursor", feed.nextCursor)
            .put("config", feed.config)
            .put("enabled", feed.enabled)
            .put(
                "items",
                JSONArray().also { array ->
                    cards.forEach { card ->
                        array.put(
                            JSONObject()
                                .put("display", BorderKt.toJson(card.content))
                                .put("contentId", card.content.key)
                                .put("type", if (card.content.type == ContentType.SERIES) "series" else "movie")
                                .put("reason", card.reason)
                                .put("shareUrl", card.shareUrl)
                                .put(
                                    "previews",
                                    JSONArray().also { previews ->
                                        card.previews.forEach { preview ->
                                            previews.put(
                                                JSONObject()
                                                    .put("id", preview.id)
                                                    .put("mobileUrl", preview.mobileUrl)
                                                    .put("tvUrl", preview.tvUrl)
                                                    .put("lowUrl", preview.lowUrl)
                                                    .put("captions", preview.captions)
                                                    .put("durationSeconds", preview.durationSeconds.takeIf { !it.isNaN() })
                                                    .put("youtubeId", preview.youtubeId),
                                            )
                                        }
                                    },
                                ),
                        )
                    }
                },
            )
        // currentContentId is taken from the full feed, so it is null when retainedIndex is past
        // its end.
        prefs.edit()
            .putString("feed", json.toString())
            .putInt("index", retainedIndex - first)
            .putString("currentContentId", feed.cards.getOrNull(retainedIndex)?.content?.key)
            .apply()
    }

    companion object {
        private const val BASE = "https://feed-service.example/api/v1/discover"
        /**
         * Matches exactly 11 characters of letters, digits, underscore or hyphen; ids that do not
         * match are stored as empty strings.
         */
        private val YOUTUBE_ID = Pattern.compile("[A-Za-z0-9_-]{11}")
        private val eventsLock = Any()
        /** The events queue's lock, under the name the event sync task takes it. */
        @JvmField val lock = eventsLock
        private val tokenLock = Any()
        private val sharedMutex = Mutex()

        /** Version of the cached feed shape; caches written with an older version are dropped. */
        private const val CACHE_VERSION = 119

        /** Process-lifetime scope for background event flushes. */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        /**
         * Shared by all instances and read and written only under eventsLock.
         */
        private var prefetchJob: Job? = null

        /**
         * Builds a feed from a server or cached page. The display object is patched in place with
         * key, kind and originCountries fallbacks before BorderKt.fromJson. Items that fromJson
         * rejects are skipped, but a missing contentId, shareUrl or required preview field throws
         * and fails the whole page.
         */
        fun parseFeed(root: JSONObject): DiscoverFeed {
            val itemsJson = root.optJSONArray("items") ?: JSONArray()
            val items = buildList<FeedItem> {
                for (i in 0 until itemsJson.length()) {
                    val item = itemsJson.getJSONObject(i)
                    val display = item.getJSONObject("display").apply {
                        put("key", item.getString("contentId"))
                        if (!has("kind")) put("kind", if (item.optString("type") == "series") "SERIES" else "MOVIE")
                        if (!has("originCountries")) put("originCountries", optJSONArray("countries") ?: JSONArray())
                    }
                    BorderKt.fromJson(display)?.let { content ->
                        val previewsJson = item.optJSONArray("previews") ?: JSONArray()
                        val previews = previewsJson.map { m ->
                            val youtubeId = m.optString("youtubeId")
                            FeedPreview(
                                id = m.getString("id"),
                                mobileUrl = m.getString("mobileUrl"),
                                tvUrl = m.optString("tvUrl"),
                                lowUrl = m.getString("lowUrl"),
                                captions = m.optJSONArray("captions") ?: JSONArray(),
                                durationSeconds = m.optDouble("durationSeconds"),
                                youtubeId = if (YOUTUBE_ID.matcher(youtubeId).matches()) youtubeId else "",
                            )
                        }
                        add(
                            FeedItem(
                                content = content,
                                previews = previews,
                                reason = item.optString("reason"),
                                shareUrl = item.getString("shareUrl"),
                            ),
                        )
                    }
                }
            }
            val config = root.optJSONObject("config") ?: JSONObject()
            val feed = DiscoverFeed(
                items,
                root.optString("sessionId"),
                if (root.isNull("nextCursor")) "" else root.optString("nextCursor"),
                config,
                root.optBoolean("enabled", true),
            )
            // Cached pages are parsed by this same path, so they are filtered again with their
            // saved config.
            return filterPage(feed, config)
        }

        /** Applies the config's trailer, rollout and video-only filters to a parsed page. */
        private fun filterPage(feed: DiscoverFeed, config: JSONObject): DiscoverFeed {
            // When rollout is missing, the comparisons below with false fail, so the tmdb and
            // English filters both apply by default.
            val rollout = config.optJSONObject("rollout")
            // YouTube previews are dropped unless the config's trailers block has enabled set to
            // true.
            val sanitized = feed.cards.map { card ->
                card.copy(
                    previews = card.previews.filter { p ->
                        p.youtubeId.isBlank() || config.optJSONObject("trailers")?.optBoolean("enabled") == true
                    },
                )
            }
            // A card survives only if every enabled rule holds. With videoOnly on, it needs a
            // preview with https mobile and tv URLs and a positive duration, where NaN fails the
            // comparison. A valid YouTube id also counts when trailers are enabled.
            val filtered = sanitized.filter { card ->
                (rollout?.optBoolean("tmdbOnly", true) == false || card.content.key.startsWith("tmdb:")) &&
                    (rollout?.optBoolean("englishOnly", true) == false || card.content.originalLanguage.equals("en", true)) &&
                    (
                        config.optBoolean("videoOnly", true) == false ||
                            card.previews.any { p ->
                                (
                                    p.mobileUrl.startsWith("https://") &&
                                        p.tvUrl.startsWith("https://") &&
                                        p.durationSeconds > 0
                                    ) ||
                                    (
                                        config.optJSONObject("trailers")?.optBoolean("enabled") == true &&
                                            YOUTUBE_ID.matcher(p.youtubeId).matches()
                                        )
                            }
                        )
            }
            return DiscoverFeed(filtered, feed.sessionId, feed.nextCursor, config, feed.enabled)
        }

        /**
         * Uses getJSONObject, so any non-object entry throws.
         */
        private fun <T> JSONArray.map(transform: (JSONObject) -> T): List<T> =
            (0 until length()).map { transform(getJSONObject(it)) }
    }
}

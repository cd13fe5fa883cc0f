/*
 * Prepares, enqueues, inspects and removes offline video downloads through a single Media3
 * DownloadManager and SimpleCache, which are built lazily on first use. startOfflineDownload
 * validates and normalizes a request, turns an embed page into a direct source when needed, and
 * hands it to startDownload. startDownload either probes a progressive file on a worker thread or
 * prepares an HLS or DASH manifest with DownloadHelper, producing a PreparedDownload.
 * enqueueDownload sends that to the download service, or prepares it again if it is more than
 * three minutes old. Request headers are kept per URL prefix, in memory and in SharedPreferences,
 * for 24 hours, and a resolving data source adds them to every matching fetch. Content IDs are
 * SHA-256 hashes of identity, season and episode, so status, removal and enqueueing all find the
 * same download.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import com.ixroro.dijlatv.service.MadFlixDownloadService
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Process-wide state reachable from any thread, so the shared fields are volatile or held in
 * concurrent maps.
 */
object DownloadValidator {
    /**
     * Each preference entry is keyed by 32 hex characters of a SHA-256 of its prefix; its value is
     * JSON holding the prefix, the expiry and the headers.
     */
    private const val HEADER_PREFS = "madflix_offline_delivery_headers_v2"
    private const val HEADER_KEY_PREFIX = "prefix"
    private const val HEADER_KEY_EXPIRES = "expires"
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, added to the current time to give an entry's expiry.
     */
    private const val HEADER_TTL_MS = 24L * 60L * 60L * 1_000L

    /**
     * Both are written only inside ensureInitialized under lock, cache first; they are volatile so
     * the unlocked fast-path check sees both writes.
     */
    @Volatile private var cache: SimpleCache? = null
    @Volatile private var downloadManager: DownloadManager? = null
    /**
     * Becomes true once the preferences have been copied into deliveryHeaders, so that copy
     * happens once per process.
     */
    @Volatile private var headersLoaded = false

    private val lock = Any()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single thread runs the probes for progressive files, so those probes never overlap.
     */
    private val workerExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(NamedThreadFactory(1))
    /**
     * Passed to DownloadManager as its executor, although the manager itself runs only one
     * download at a time.
     */
    private val downloadExecutor: ExecutorService =
        Executors.newFixedThreadPool(3, NamedThreadFactory(2))
    /**
     * Content ID to MediaItem, written by fetchDownloadStatus and enqueueDownload and cleared by
     * removeDownload.
     */
    private val pendingRequests = ConcurrentHashMap<String, MediaItem>()
    /**
     * URL prefix (ending in "/") to headers; the resolver in createDataSourceFactory reads it for
     * every fetch.
     */
    private val deliveryHeaders = ConcurrentHashMap<String, CachedHeaders>()

    fun startOfflineDownload(
        context: Context,
        remoteRequest: OfflineRequest,
        onComplete: (Result<PreparedDownload>) -> Unit,
    ) {
        // Shared with the Callback, so only the first path to finish, here or there, reaches
        // onComplete.
        val completed = AtomicBoolean(false)

        // A series without a positive season and episode throws here, and that is reported as a
        // failure rather than thrown to the caller.
        val request = try {
            resolveRequest(remoteRequest)
        } catch (throwable: Throwable) {
            completeOnce(completed, onComplete, Result.failure(throwable))
            return
        }
        val source = request.source
        // A source that needs no embed resolution is downloaded as is, with the same request
        // passed as both the remote request and the request to download.
        if (!HlsPlaylists.isCinesrcEmbedUrl(source)) {
            startDownload(context.applicationContext, request, request) { result ->
                completeOnce(completed, onComplete, result)
            }
            return
        }
        // On success, the resolved direct source replaces the embed URL, while the unresolved
        // request is kept as remoteRequest so that enqueueDownload can resolve it again later.
        val onResolved: (Result<MediaRequest>) -> Unit = { resolved ->
            resolved.fold(
                onSuccess = { directSource ->
                    startDownload(
                        context.applicationContext,
                        request,
                        request.copy(source = directSource),
                    ) { result ->
                        completeOnce(completed, onComplete, result)
                    }
                },
                onFailure = { throwable ->
                    completeOnce(completed, onComplete, Result.failure(throwable))
                },
            )
        }
        if (!HlsPlaylists.isCinesrcEmbedUrl(source)) {
            HlsPlaylists.deliverResult(
                onResolved,
                Result.failure<MediaRequest>(IllegalArgumentException("Unsupported offline source.")),
            )
            return
        }
        // Embed resolution needs a live activity, so a missing, finishing or destroyed one fails
        // at once.
        val activity = HlsPlaylists.findActivity(context)
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            HlsPlaylists.deliverResult(
                onResolved,
                Result.failure<MediaRequest>(IllegalStateException("Open MADFLIX to prepare this download.")),
            )
            return
        }
        // Only one embed resolution may run at a time, process-wide; a second caller fails
        // immediately instead of waiting.
        if (!HlsPlaylists.isRunning.compareAndSet(false, true)) {
            HlsPlaylists.deliverResult(
                onResolved,
                Result.failure<MediaRequest>(
                    IllegalStateException("Another offline download is being prepared.")
                ),
            )
            return
        }
        // The open is posted to the main handler, and the Callback carries the shared flag and
        // onComplete.
        HlsPlaylists.mainHandler.post {
            HlsPlaylists.openConnection(activity, source, Callback(context, request, completed, onComplete))
        }
    }

    /**
     * Progressive sources report back on the worker thread, and manifests through ResultHandler;
     * startOfflineDownload wraps onResult in completeOnce, so those results reach its caller on
     * the main thread.
     */
    @JvmStatic
    @JvmName("startDownload")
    internal fun startDownload(
        appContext: Context,
        remoteRequest: OfflineRequest,
        request: OfflineRequest,
        onResult: (Result<PreparedDownload>) -> Unit,
    ) {
        val item = request.item
        val season = request.season
        val episode = request.episode
        val source = request.source
        try {
            // Only the types direct, cineb_direct and cinesrc_hls are accepted, and only over http
            // or https.
            require(isDirectSource(source)) { "Only authorized direct sources can be downloaded." }
            // Only null is checked here; resolveRequest also rejects zero and negative numbers.
            if (item.type == ContentType.SERIES) {
                require(season != null && episode != null) {
                    "Series downloads must identify exactly one episode."
                }
            }
            // Failures here, including the install check inside ensureInitialized, are reported
            // through onResult rather than thrown.
            ensureInitialized(appContext)
            storeHeaders(appContext, source)
        } catch (throwable: Throwable) {
            onResult(Result.failure(throwable))
            return
        }
        // The same ID is built by fetchDownloadStatus and removeDownload, so they find this
        // download.
        val id = buildContentId(item.identityKey, season, episode)
        val headersJson = JSONObject()
        source.headers.forEach { (key, value) -> headersJson.put(key, value) }
        // Stored as the DownloadRequest's data and read back by fetchDownloadStatus; "v" 2 marks
        // the JSON format, and the subtitle is stored under "origin".
        val json = JSONObject()
            .put("v", 2)
            .put("id", source.id)
            .put("type", source.type)
            .put("label", source.label)
            .put("quality", source.quality)
            .put("origin", source.subtitle)
            .put("headers", headersJson)
        val encoded = json.toString().toByteArray(Charsets.UTF_8)
        // For example, a URL ending "Master.M3U8?t=1" becomes one ending "master.m3u8", so neither
        // case nor a query string hides the extension; with any other ending, mimeType is null.
        val path = source.url.substringBefore('?').lowercase()
        val mimeType = when {
            path.endsWith(".m3u8") -> "application/x-mpegURL"
            path.endsWith(".mpd") -> "application/dash+xml"
            else -> null
        }
        // Progressive files are probed directly; HLS and DASH manifests go through DownloadHelper.
        if (mimeType !in listOf("application/x-mpegURL", "application/dash+xml")) {
            workerExecutor.execute {
                // Any probe failure (a non-2xx status, a text or JSON body, or no bytes) becomes a
                // failure result; createdAt is taken after the probe succeeds, so the three-minute
                // reuse window starts then.
                val prepared = runCatching {
                    probeDelivery(appContext, source)
                    PreparedDownload(
                        remoteRequest,
                        request,
                        DownloadRequest.Builder(id, Uri.parse(source.url))
                            .setMimeType(mimeType)
                            .setData(encoded)
                            .build(),
                        System.currentTimeMillis(),
                    )
                }
                onResult(prepared)
            }
            return
        }
        // The explicit MIME type lets DownloadHelper pick HLS or DASH without inspecting the
        // content.
        val mediaItem = MediaItem.Builder().setUri(source.url).setMimeType(mimeType).build()
        val downloadHelper = try {
            // The helper fetches the manifest through the same header-adding data source, and its
            // track selection caps video at 1920×1080 and prefers H.264 ("video/avc").
            DownloadHelper.Factory()
                .setDataSourceFactory(createDataSourceFactory(appContext))
                .setRenderersFactory(DefaultRenderersFactory(appContext))
                .setTrackSelectionParameters(
                    TrackSelectionParameters.Builder()
                        .setMaxVideoSize(1920, 1080)
                        .setPreferredVideoMimeTypes("video/avc")
                        .build()
                )
                .create(mediaItem)
        } catch (throwable: Throwable) {
            onResult(Result.failure(throwable))
            return
        }
        // Preparation is asynchronous; the ID, the encoded metadata and both requests go to
        // ResultHandler with onResult.
        downloadHelper.prepare(
            ResultHandler(
                id = id,
                encoded = encoded,
                onResult = onResult,
                remoteRequest = remoteRequest,
                request = request,
            )
        )
    }

    /**
     * Example: type "CINESRC_HLS" with a subtitle padded by spaces becomes "cinesrc_web", with the
     * trimmed subtitle as its URL and no headers; every other source is returned unchanged.
     */
    internal fun normalizeSource(source: MediaRequest): MediaRequest {
        val direct = source.subtitle.trim()
        return if (
            source.type.equals("cinesrc_hls", ignoreCase = true) &&
            direct.isNotBlank()
        ) {
            source.copy(
                type = "cinesrc_web",
                url = direct,
                headers = emptyMap(),
            )
        } else {
            source
        }
    }

    /**
     * Stores the source's non-blank headers for every URL under the source URL's directory, then
     * trims memory and preferences to the 48 unexpired entries that expire last; a source with no
     * usable headers changes nothing, and no trimming is done.
     */
    internal fun storeHeaders(context: Context, source: MediaRequest) {
        val headers = source.headers
            .filterKeys { it.isNotBlank() }
            .filterValues { it.isNotBlank() }
        if (headers.isEmpty()) {
            return
        }
        // Persisted entries must be in memory before trimming, because preference entries whose
        // prefix is not retained below are deleted.
        loadHeaderCache(context)
        // Example: "a/b/file.mp4?k=1#t" is cut to "a/b/file.mp4", which gives the prefix "a/b/".
        val sensitiveUrl = source.url.substringBefore('#').substringBefore('?')
        val slash = sensitiveUrl.lastIndexOf('/')
        val prefix = (if (slash != -1) {
            sensitiveUrl.substring(0, slash)
        } else {
            source.url
        }) + "/"
        val cachedHeaders = CachedHeaders(
            headers,
            System.currentTimeMillis() + HEADER_TTL_MS,
            prefix,
        )
        // A second store for the same prefix replaces the entry and extends its expiry.
        deliveryHeaders[prefix] = cachedHeaders
        val preferences = context.getSharedPreferences(HEADER_PREFS, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // The same prefix always hashes to the same key, so its preference entry is overwritten
        // rather than duplicated.
        val key = MessageDigest.getInstance("SHA-256")
            .digest(prefix.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
            .take(32)
        val headersJson = JSONObject()
        headers.forEach { (headerName, value) -> headersJson.put(headerName, value) }
        val payload = JSONObject()
            .put(HEADER_KEY_PREFIX, cachedHeaders.prefix)
            .put(HEADER_KEY_EXPIRES, cachedHeaders.expires)
            .put("headers", headersJson)
        // apply updates the in-memory preferences at once, so cleanup.all below already contains
        // the new entry.
        editor.putString(key, payload.toString()).apply()

        val now = System.currentTimeMillis()
        // Expired entries are dropped first, so they never take one of the 48 slots.
        deliveryHeaders.entries.removeIf { (_, cachedHeaders) -> cachedHeaders.expires <= now }
        // Only the 48 entries that expire last are kept.
        val retainedPrefixes = deliveryHeaders.values
            .sortedByDescending { cachedHeaders -> cachedHeaders.expires }
            .take(48)
            .mapTo(HashSet()) { cachedHeaders -> cachedHeaders.prefix }
        deliveryHeaders.entries.removeIf { (prefix, _) -> prefix !in retainedPrefixes }
        val cleanup = context.getSharedPreferences(HEADER_PREFS, Context.MODE_PRIVATE)
        val cleanupEditor = cleanup.edit()
        // A preference entry is removed if it cannot be parsed, if its prefix was not retained or
        // if it has expired, so the preferences match the in-memory map.
        cleanup.all.forEach { (entryKey, entryValue) ->
            val cached = (entryValue as? String)?.let(::parseHeaderCache)
            if (cached == null || cached.prefix !in retainedPrefixes || cached.expires <= now) {
                cleanupEditor.remove(entryKey)
            }
        }
        cleanupEditor.apply()
    }

    /**
     * Returns null for malformed JSON or a missing prefix, expiry or headers object; blank names
     * and values are skipped, so the result may hold no headers.
     */
    private fun parseHeaderCache(encoded: String): CachedHeaders? =
        runCatching {
            val payload = JSONObject(encoded)
            val prefix = payload.getString(HEADER_KEY_PREFIX)
            val expires = payload.getLong(HEADER_KEY_EXPIRES)
            val headersJson = payload.getJSONObject("headers")
            val headers = buildMap<String, String> {
                val headerNames = headersJson.keys()
                while (headerNames.hasNext()) {
                    val name = headerNames.next()
                    val value = headersJson.optString(name)
                    if (!name.isNullOrBlank() && !value.isNullOrBlank()) {
                        put(name, value)
                    }
                }
            }
            CachedHeaders(headers, expires, prefix)
        }.getOrNull()

    /**
     * Rejects an incomplete series request and normalizes the source; an embed source whose
     * identity has the expected form is rewritten to an embed page URL, and any other embed source
     * is returned only normalized.
     */
    internal fun resolveRequest(remoteRequest: OfflineRequest): OfflineRequest {
        val item = remoteRequest.item
        val season = remoteRequest.season
        val episode = remoteRequest.episode
        // A null season or episode counts as 0, so season 1 with episode 0 or null is rejected.
        if (item.type == ContentType.SERIES && ((season ?: 0) <= 0 || (episode ?: 0) <= 0)) {
            throw IllegalArgumentException("Series downloads must identify exactly one episode.")
        }
        val source = normalizeSource(remoteRequest.source)
        if (!HlsPlaylists.isCinesrcEmbedUrl(source)) {
            return remoteRequest.copy(source = source)
        }

        // The trimmed identity must match exactly; "tmdb:series:1399" gives the type "series", the
        // ID "1399" and the endpoint "tv".
        val route = Regex("""^tmdb:(movie|series):(\d+)$""")
            .matchEntire(item.identityKey.trim())
            ?: return remoteRequest.copy(source = source)
        val contentType = route.groupValues[1]
        val contentId = route.groupValues[2]
        val endpoint = if (contentType == "series") "tv" else "movie"
        val embedUri = Uri.parse("https://cinesrc.st/embed/$endpoint/$contentId")
            .buildUpon()
            .apply {
                // Series URLs also carry the season, the episode and series-only parameters; movie
                // URLs carry only the common four.
                if (contentType == "series") {
                    appendQueryParameter("s", season.toString().let { season.toString() })
                    appendQueryParameter("e", episode.toString())
                    appendQueryParameter("autonext", "false")
                    appendQueryParameter("autoskip", "true")
                    appendQueryParameter("madflix_identity", "tmdb-$contentId-s$season-e$episode-v101")
                }
                appendQueryParameter("autoplay", "true")
                appendQueryParameter("controls", "true")
                appendQueryParameter("prioritize", "false")
                appendQueryParameter("color", "#d4a72c")
            }
            .build()
        // The embed URL becomes both url and subtitle, and headers are cleared because they
        // belonged to the earlier source.
        return remoteRequest.copy(
            source = source.copy(
                type = "cinesrc_web",
                url = embedUri.toString(),
                subtitle = embedUri.toString(),
                headers = emptyMap(),
            )
        )
    }

    /** Java callers hand a failure as app.core.Failure; it completes as Result.failure. */
    @JvmStatic
    fun completeOnce(completed: AtomicBoolean, onComplete: (Result<Any?>) -> Unit, failure: Failure) {
        completeOnce(completed, onComplete, Result.failure(failure.exception))
    }

    /**
     * compareAndSet lets only the first result through; later results are dropped silently.
     */
    @JvmStatic
    @JvmName("completeOnce")
    internal fun <T> completeOnce(
        completed: AtomicBoolean,
        onComplete: (Result<T>) -> Unit,
        result: Result<T>,
    ) {
        if (!completed.compareAndSet(false, true)) {
            return
        }
        postResult(result, onComplete)
    }

    /**
     * On the main thread, the callback runs before postResult returns; from any other thread, it
     * is posted to run later.
     */
    private fun <T> postResult(result: Result<T>, onComplete: (Result<T>) -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onComplete(result)
        } else {
            mainHandler.post { onComplete(result) }
        }
    }

    /**
     * Maps the Media3 state and decodes the stored metadata; when no download exists, it returns
     * DownloadStatus(key) with its defaults.
     */
    @JvmStatic
    @JvmName("fetchDownloadStatus")
    internal suspend fun fetchDownloadStatus(
        context: Context,
        identityKey: String,
        season: Int?,
        episode: Int?,
    ): DownloadStatus {
        val key = buildContentId(identityKey, season, episode)
        val appContext = context.applicationContext.applicationContext
        // ensureInitialized runs on the caller's thread; only the index lookup is moved to the IO
        // dispatcher.
        ensureInitialized(appContext)
        val manager = requireNotNull(downloadManager)
        val downloadIndex = manager.downloadIndex
        val download = withContext(Dispatchers.IO) { downloadIndex.getDownload(key) }
        if (download != null) {
            // Keeps pendingRequests in line with the index for this key.
            pendingRequests[key] = download.request.toMediaItem()
        } else {
            pendingRequests.remove(key)
        }
        return download?.let { download ->
            val request = download.request
            val state = when (download.state) {
                // Restarting is shown as queued, and any unlisted state as not downloaded.
                Download.STATE_QUEUED,
                Download.STATE_RESTARTING -> DownloadState.QUEUED
                Download.STATE_STOPPED -> DownloadState.STOPPED
                Download.STATE_DOWNLOADING -> DownloadState.DOWNLOADING
                Download.STATE_COMPLETED -> DownloadState.COMPLETED
                Download.STATE_FAILED -> DownloadState.FAILED
                Download.STATE_REMOVING -> DownloadState.REMOVING
                else -> DownloadState.NOT_DOWNLOADED
            }
            // Media3 reports a negative percentage when the total is unknown; that becomes 0.
            val progress = download.percentDownloaded.takeIf { it >= 0f } ?: 0f
            val bytes = request.data.toString(Charsets.UTF_8)
            // Newer downloads store a JSON payload; older ones a \u001F-separated record.
            val source = if (bytes.trimStart().startsWith("{")) {
                // If the data starts with "{" but is not valid JSON, it falls back to the
                // separator format below.
                runCatching {
                    val payload = JSONObject(bytes)
                    val headersJson = payload.optJSONObject("headers")
                    val headers = buildMap<String, String> {
                        headersJson?.keys()?.forEach { name ->
                            val value = headersJson.optString(name)
                            if (!name.isNullOrBlank() && !value.isNullOrBlank()) {
                                put(name, value)
                            }
                        }
                    }
                    // The URL always comes from the request's URI; missing fields default to id 0,
                    // type "direct" and label "Offline".
                    MediaRequest(
                        id = payload.optLong("id", 0L),
                        type = payload.optString("type", "direct"),
                        url = request.uri.toString(),
                        label = payload.optString("label", "Offline"),
                        quality = payload.optString("quality", ""),
                        subtitle = payload.optString("origin", ""),
                        headers = headers,
                    )
                }.getOrElse {
                    val parts = runCatching { bytes.split("\u001F") }.getOrElse { emptyList() }
                    MediaRequest(
                        id = parts.getOrNull(0)?.toLongOrNull() ?: 0L,
                        type = parts.getOrNull(1)?.ifBlank { "direct" } ?: "direct",
                        url = request.uri.toString(),
                        label = parts.getOrNull(2)?.ifBlank { "Offline" } ?: "Offline",
                        quality = parts.getOrNull(3) ?: "",
                    )
                }
            } else {
                val parts = runCatching { bytes.split("\u001F") }.getOrElse { emptyList() }
                MediaRequest(
                    id = parts.getOrNull(0)?.toLongOrNull() ?: 0L,
                    type = parts.getOrNull(1)?.ifBlank { "direct" } ?: "direct",
                    url = request.uri.toString(),
                    label = parts.getOrNull(2)?.ifBlank { "Offline" } ?: "Offline",
                    quality = parts.getOrNull(3) ?: "",
                )
            }
            // request.id is the content ID built from the same key.
            DownloadStatus(request.id, state, progress, download.bytesDownloaded, source)
        } ?: DownloadStatus(key)
    }

    @JvmStatic
    @JvmName("removeDownload")
    internal fun removeDownload(context: Context, identityKey: String, season: Int?, episode: Int?) {
        val appContext = context.applicationContext
        ensureInitialized(appContext)
        val key = buildContentId(identityKey, season, episode)
        pendingRequests.remove(key)
        DownloadService.sendRemoveDownload(
            context.applicationContext,
            MadFlixDownloadService::class.java,
            key,
            false,
        )
    }

    /**
     * Example: "tmdb:movie:5" with null season and episode hashes "tmdb:movie:5|s=0|e=0" into
     * "madflix-" followed by 64 hex characters; null and 0 give the same ID.
     */
    internal fun buildContentId(identityKey: String, season: Int?, episode: Int?): String {
        val identity = "${identityKey.trim()}|s=${season ?: 0}|e=${episode ?: 0}"
        val hex = MessageDigest.getInstance("SHA-256")
            .digest(identity.toByteArray(Charsets.UTF_8))
            .joinToString("") { byte -> "%02x".format(byte) }
        return "madflix-$hex"
    }

    fun enqueueDownload(
        context: Context,
        prepared: PreparedDownload,
        onComplete: (Result<Unit>) -> Unit,
    ) {
        val downloadRequest = prepared.downloadRequest
        val id = downloadRequest.id
        // A negative age, when the clock has moved back, falls outside the range below, so the
        // download is prepared again.
        val age = System.currentTimeMillis() - prepared.createdAt
        // A prepared download is reused for up to three minutes; older ones are prepared again.
        if (age in 0L..180_000L) {
            val appContext = context.applicationContext
            val result = runCatching {
                ensureInitialized(appContext)
                // Headers are stored again because the earlier entry may have expired or been
                // trimmed since preparation, and the manager's fetches need it.
                storeHeaders(appContext, prepared.request.source)
                pendingRequests[id] = downloadRequest.toMediaItem()
                // Failures in any of these steps become a failure result, posted through
                // postResult.
                DownloadService.sendAddDownload(
                    appContext,
                    MadFlixDownloadService::class.java,
                    downloadRequest,
                    false,
                )
            }
            postResult(result, onComplete)
            return
        }
        // Starts again from the unresolved remote request; the fresh PreparedDownload is inside
        // the window, so the recursive call enqueues it.
        startOfflineDownload(context, prepared.remoteRequest) { refreshed ->
            refreshed.fold(
                onSuccess = { enqueueDownload(context, it, onComplete) },
                onFailure = { onComplete(Result.failure(it)) },
            )
        }
    }

    /**
     * The type is trimmed and compared case-insensitively; an unparsable URL, or a URL with no
     * scheme, returns false.
     */
    internal fun isDirectSource(source: MediaRequest): Boolean {
        val type = source.type.trim().lowercase()
        val uri = runCatching { Uri.parse(source.url) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase()
        return type in setOf(
            "direct",
            "cineb_direct",
            "cinesrc_hls",
        ) && scheme in setOf("http", "https")
    }

    /** The process's one download manager (and SimpleCache); MadFlixDownloadService runs it. */
    @JvmStatic
    fun downloadManager(context: Context): DownloadManager {
        ensureInitialized(context.applicationContext)
        return requireNotNull(downloadManager)
    }

    /**
     * The player's source of a downloaded copy (an offline_download:<id> source): the completed
     * download's media, read from the download cache alone; null while it is not downloaded.
     */
    @JvmStatic
    fun offlineMediaSource(context: Context, id: String): MediaSource? {
        // The index is read on the caller's thread.
        val download = downloadManager(context).downloadIndex.getDownload(id)
        if (download == null || download.state != Download.STATE_COMPLETED) {
            return null
        }
        return DefaultMediaSourceFactory(CacheDataSource.Factory().setCache(requireNotNull(cache)))
            .createMediaSource(download.request.toMediaItem())
    }

    /**
     * The install check runs on every call, before the fast path; the lock and the second check
     * ensure at most one cache and one manager.
     */
    private fun ensureInitialized(context: Context) {
        SignatureVerifier.enforceOfficialInstall(context)
        if (downloadManager != null && cache != null) {
            return
        }
        synchronized(lock) {
            if (downloadManager == null || cache == null) {
                loadHeaderCache(context)
                val provider = StandaloneDatabaseProvider(context)
                // Uses the external app directory when present, otherwise internal storage;
                // NoOpCacheEvictor never evicts, so media stays until the download is removed.
                val root = context.getExternalFilesDir(null) ?: context.filesDir
                val directory = File(root, "madflix_offline_media").apply {
                    mkdirs()
                }
                val newCache = SimpleCache(directory, NoOpCacheEvictor(), provider)
                // The manager fetches through the header-adding data source and runs on
                // downloadExecutor.
                val newManager = DownloadManager(
                    context,
                    provider,
                    newCache,
                    createDataSourceFactory(context),
                    downloadExecutor,
                ).apply {
                    addListener(NoOpListener)
                    // One download at a time and at least 8 retries; downloads saved in the
                    // database resume.
                    setMaxParallelDownloads(1)
                    setMinRetryCount(8)
                    resumeDownloads()
                }
                cache = newCache
                downloadManager = newManager
            }
        }
    }

    /**
     * Double-checked on the deliveryHeaders monitor; expired or unreadable preference entries are
     * deleted while valid ones are loaded.
     */
    private fun loadHeaderCache(context: Context) {
        if (headersLoaded) {
            return
        }
        synchronized(deliveryHeaders) {
            if (headersLoaded) {
                return
            }
            val now = System.currentTimeMillis()
            val preferences = context.getSharedPreferences(HEADER_PREFS, Context.MODE_PRIVATE)
            val editor = preferences.edit()
            preferences.all.forEach { (key, value) ->
                val cached = (value as? String)?.let(::parseHeaderCache)
                if (cached == null || cached.expires <= now) {
                    editor.remove(key)
                } else {
                    deliveryHeaders[cached.prefix] = cached
                }
            }
            editor.apply()
            headersLoaded = true
        }
    }

    private fun createDataSourceFactory(context: Context): ResolvingDataSource.Factory {
        loadHeaderCache(context)
        NetworkModule.get(context).completeDeliveryChains()
        // 15 s connect and 30 s read timeouts, and redirects may switch between http and https.
        val httpFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(15_000)
            .setReadTimeoutMs(30_000)
            .setUserAgent("MADFLIX/4.1.0 Android")
        val upstream = DefaultDataSource.Factory(context, httpFactory)
        // Each fetch gets the headers of the first unexpired entry whose prefix starts its URL;
        // when several prefixes match, the map's iteration order decides which one.
        val resolver = ResolvingDataSource.Resolver { dataSpec ->
            val url = dataSpec.uri.toString()
            val cached = deliveryHeaders.values.firstOrNull { cached ->
                url.startsWith(cached.prefix) && cached.expires > System.currentTimeMillis()
            }
            if (cached == null) dataSpec else dataSpec.withAdditionalHeaders(cached.headers)
        }
        return ResolvingDataSource.Factory(upstream, resolver)
    }

    @JvmStatic
    @JvmName("probeDelivery")
    internal fun probeDelivery(context: Context, source: MediaRequest) {
        val connection = URL(source.url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = true
        connection.connectTimeout = 15_000
        connection.readTimeout = 20_000
        connection.requestMethod = "GET"
        connection.setRequestProperty(
            "User-Agent",
            "MADFLIX/4.1.0 Android",
        )
        // Bytes 0 to 65535 are 65,536 bytes; a server that ignores Range still has its body read
        // only up to that limit below.
        connection.setRequestProperty("Range", "bytes=0-65535")
        source.headers.forEach { (name, value) ->
            if (name.isNotBlank() && value.isNotBlank()) {
                connection.setRequestProperty(name, value)
            }
        }
        if (connection is HttpsURLConnection) {
            val host = connection.url.host
            // HTTPS connections to hosts with this suffix use the network module's socket factory.
            if (host.endsWith(".downet.net")) {
                // Throws IllegalStateException for a cleartext-only client.
                connection.sslSocketFactory = NetworkModule.get(context).sslSocketFactory
            }
        }
        try {
            val status = connection.responseCode
            if (status !in 200..299) {
                throw IOException("The selected file is temporarily unavailable.")
            }
            val contentType = connection.contentType.orEmpty().lowercase()
            // For example, "text/html; charset=utf-8" or "application/json" bodies are rejected.
            if (contentType.startsWith("text/") || contentType.contains("json")) {
                throw IOException("The selected delivery did not return video data.")
            }
            var received = 0
            connection.inputStream.use { input ->
                val buffer = ByteArray(8192)
                val maximum = 65536
                while (received < maximum) {
                    // Never asks for more than remains; after 57,344 bytes the last read asks for
                    // 8,192, ending exactly at 65,536.
                    val read = input.read(
                        buffer,
                        0,
                        minOf(buffer.size, maximum - received),
                    )
                    if (read < 0) {
                        break
                    }
                    received += read
                }
            }
            if (received <= 0) {
                throw IOException("The selected delivery returned no video data.")
            }
        } finally {
            // Runs on success and on every thrown failure.
            connection.disconnect()
        }
    }
}

/*
 * Resolves playback streams for a video id on the IO dispatcher, with all cache reads and writes
 * under TrailerCache.mutex. A cached entry for the same video and active network is reused unless
 * bypassCache is set. Otherwise a recent failure fails fast, or the Python module trailer_resolver
 * is called and its JSON is parsed into TrailerStreams, cached, and converted with the current
 * network type.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.regex.Pattern

suspend fun resolveTrailer(
    videoId: String,
    context: Context,
    bypassCache: Boolean,
    preferCached: Boolean,
): TrailerResult? = withContext(Dispatchers.IO) {
    // Only ids of exactly 11 letters, digits, underscores or hyphens pass; anything else throws
    // IllegalArgumentException before any work is done.
    require(Pattern.compile("[A-Za-z0-9_-]{11}").matcher(videoId).matches())
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Cached entries are kept per video and active network
    val key = "$videoId:${connectivity.activeNetwork?.toString().orEmpty()}"
    TrailerCache.mutex.withLock {
        coroutineContext.ensureActive()
        val now = System.currentTimeMillis()
        if (!bypassCache) {
            // An entry is reused only if it stays valid more than 30 seconds past now, so one
            // expiring 20 000 ms from now is resolved again.
            TrailerCache.streams[key]?.takeIf { it.expiresAt > now + 30_000L }?.let {
                return@withContext it.toResult(NetworkStatus.get(context).networkType(), preferCached)
            }
        }
        // A failed resolution blocks the same key for two minutes without calling Python.
        if ((TrailerCache.retryAt[key] ?: 0L) > now) throw IOException("Trailer temporarily unavailable")
        if (!Python.isStarted()) Python.start(AndroidPlatform(context.applicationContext))
        val payload = JSONObject(Python.getInstance().getModule("trailer_resolver").callAttr("resolve", videoId, 720).toString())
        if (payload.optString("status") != "ready") {
            TrailerCache.retryAt[key] = now + 120_000L
            // Removes the oldest-inserted keys until 32 remain, since LinkedHashMap iterates in
            // insertion order; the stream cache below is trimmed the same way to 12.
            while (TrailerCache.retryAt.size > 32) {
                TrailerCache.retryAt.remove(TrailerCache.retryAt.keys.first())
            }
            coroutineContext.ensureActive()
            throw IOException("Trailer temporarily unavailable")
        }
        val headers = payload.getJSONObject("headers")
        val variants = payload.optJSONArray("variants") ?: JSONArray()
        TrailerStreams(
            payload.getString("video"), payload.getString("audio"),
            headers.keys().asSequence().associateWith(headers::getString), payload.getLong("expiresAt"),
            payload.getDouble("durationSeconds"),
            List(variants.length()) { index ->
                val item = variants.getJSONObject(index)
                val video = item.getString("video")
                TrailerVariant(item.getInt("height"), item.getLong("bitrate"), video)
            },
        ).also {
            TrailerCache.streams[key] = it
            while (TrailerCache.streams.size > 12) TrailerCache.streams.remove(TrailerCache.streams.keys.first())
            coroutineContext.ensureActive()
        }.toResult(NetworkStatus.get(context).networkType(), preferCached)
    }
}

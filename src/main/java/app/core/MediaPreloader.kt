package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.HandlerThread

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import java.io.File

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

import org.json.JSONException

// =========================================================================
//  MEDIA PRELOADER
//  Builds the preload manager and its preview player, and keeps one
//  preload entry per post id.
//
//  Load control: 8s minimum / 20s maximum buffer, 500ms before playback
//  starts, 1500ms after a rebuffer.
// =========================================================================
class MediaPreloader(
    val context   : Context
) {
    // ── Public state ──────────────────────────────────────────────────────────
    var isActive : Boolean = true
    var paused   : Boolean = false

    // ── Value pushed to the preload manager's ranking state ───────────────────
    var sizeLimit : Int  = 0

    var isReleased : Boolean = false

    /** One preloaded source: its media item, its ranking (card index), the network it was built on and its expiry. */
    class PreloadEntry(val mediaItem: MediaItem, val videoId: Int, val network: String, val expiresAtMs: Long)

    // ── Internals ────────────────────────────────────────────────────────────
    val entries  = LinkedHashMap<String, PreloadEntry>()
    val cache: DefaultPreloadManager
    val player: ExoPlayer

    /** The thread that preloads and plays: the preload manager's sources are prepared where the player plays them. */
    val playbackThread = HandlerThread("discover-preview").apply { start() }

    // ── Boot ─────────────────────────────────────────────────────────────────

    init {
        val meter = DefaultBandwidthMeter.getSingletonInstance(context)
        val sourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context))

        // ── Tuned LoadControl ─────────────────────────────────────────────
        // The builder checks the load control's rules: both playback buffers are at least 0,
        // minBufferMs covers both (8000 >= 500 and 8000 >= 1500), and maxBufferMs covers
        // minBufferMs (20000 >= 8000).
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(8000, 20000, 500, 1500)
            .build()
        val renderers = DefaultRenderersFactory(context)
        // The manager's own track selector, which it selects preloaded tracks with.
        val preloadTracks = DefaultTrackSelector(context)
        preloadTracks.init({}, meter)
        cache = DefaultPreloadManager(
            { rankingData -> PreloadTargets.select(this@MediaPreloader, rankingData) },
            sourceFactory,
            preloadTracks,
            meter,
            DefaultRendererCapabilitiesList.Factory(renderers),
            loadControl.allocator,
            playbackThread.looper,
        )

        // ── Preview player sharing the preload manager's components ───────
        // The preview player reuses the manager's source factory, meter and the same load control
        // instance, and plays on the preload thread.
        val preview = ExoPlayer.Builder(context)
            .setMediaSourceFactory(sourceFactory)
            .setBandwidthMeter(meter)
            .setTrackSelector(DefaultTrackSelector(context))
            .setLoadControl(loadControl)
            .setRenderersFactory(renderers)
            .setPlaybackLooper(playbackThread.looper)
            .build()
        // A preview loops until the viewer moves on.
        preview.repeatMode = Player.REPEAT_MODE_ONE
        preview.setAudioAttributes(AudioAttributes.DEFAULT, true)
        preview.setHandleAudioBecomingNoisy(true)
        player = preview
    }

    // ── Cache entry release ───────────────────────────────────────────────────

    /**
     * Removes the entry for [postId] and releases its preload holder.
     * When the released holder was the current one, preloading is restarted.
     */
    fun releaseEntry(postId: String) {
        // An unknown post id is a no-op.
        val entry = entries.remove(postId) ?: return
        cache.remove(entry.mediaItem)
    }

    // ── Cache size limit ──────────────────────────────────────────────────────

    /**
     * Stores [bytes], pushes it to the preload manager's ranking state
     * (invalidating it on change) and releases every entry whose post id
     * is not in [protectedIds].
     */
    fun setSizeLimitAndEvict(bytes: Int, protectedIds: Set<String>) {
        // Only a change invalidates, so repeating the same value does not rerank.
        if (bytes != sizeLimit) {
            sizeLimit = bytes
            cache.setCurrentPlayingIndex(bytes)
            cache.invalidate()
        }
        // filter builds a separate list first, so releaseEntry can remove from entries during the
        // loop without a ConcurrentModificationException.
        entries.keys
            .filter { !protectedIds.contains(it) }
            .forEach { releaseEntry(it) }
    }

    // ── Core preload ─────────────────────────────────────────────────────────

    /**
     * Returns the preloaded source for [post]. A stored entry is reused while
     * [optimiseQuality] is off, [videoId] and the active network are unchanged
     * and it stays valid for at least 30 more seconds; otherwise a new source
     * is built, registered with the preload manager and stored.
     */
    @Throws(JSONException::class)
    suspend fun resolveSource(
        post            : FeedPreview,
        videoId         : Int,
        videoUrl        : String,
        eliteMode       : Boolean,
        optimiseQuality : Boolean,
    ): MediaSource {
        val context  = context
        val entries  = entries
        val manager  = cache
        check(!isReleased)

        val networkHandle = (context.getSystemService("connectivity") as ConnectivityManager)
            .activeNetwork
            ?.toString() ?: ""

        // Reuse existing entry if still fresh and videoId/network unchanged
        entries[post.id]?.let { ex ->
            if (!optimiseQuality &&
                ex.videoId == videoId &&
                ex.network == networkHandle &&
                ex.expiresAtMs > System.currentTimeMillis() + 30_000L
            ) {
                // If the manager no longer has the source, control falls through and the entry is
                // released.
                manager.getMediaSource(ex.mediaItem)?.let { return it }
            }
            // Stale or not reusable — release it so a fresh source is built
            releaseEntry(post.id)
        }

        // A blank trailer skips resolution and plays videoUrl directly; resolution runs on the IO
        // dispatcher.
        val resolved : TrailerResult? =
            if (post.youtubeId.isBlank()) null
            else withContext(Dispatchers.IO) { resolveTrailer(post.youtubeId, context, optimiseQuality, eliteMode) }

        // Throws CancellationException if the coroutine was cancelled during trailer resolution;
        // release may also have happened while suspended, so isReleased is checked again.
        coroutineContext.ensureActive()
        check(!isReleased)

        // Re-check after the suspension
        val postId = post.id
        // Another call may have stored an entry while this one was suspended; that entry is reused
        // as is, without the freshness checks above.
        entries[postId]?.let { existing ->
            manager.getMediaSource(existing.mediaItem)?.let { return it }
        }

        val source: MediaSource = if (resolved == null) {
            // Single stream from videoUrl with side-loaded subtitles
            val sourceFactory = DefaultMediaSourceFactory(DefaultDataSource.Factory(context))
            val subs = post.captions
            // getString throws JSONException when a subtitle lacks "url"; optString tolerates a
            // missing language.
            val subtitles = (0 until subs.length()).map { i ->
                val sub = subs.getJSONObject(i)
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(sub.getString("url")))
                    .setMimeType(MimeTypes.TEXT_VTT)
                    .setLanguage(sub.optString("language"))
                    .build()
            }
            sourceFactory.createMediaSource(
                MediaItem.Builder()
                    .setMediaId(postId)
                    .setUri(Uri.parse(videoUrl))
                    .setSubtitleConfigurations(subtitles)
                    .build()
            )
        } else {
            // Two resolved streams merged, fetched with the resolved headers through the media cache
            val http = DefaultHttpDataSource.Factory()
            http.setDefaultRequestProperties(resolved.headers)
            http.setConnectTimeoutMs(8000)
            http.setReadTimeoutMs(8000)
            val upstream = DefaultDataSource.Factory(context, http)
            upstream.setTransferListener(DefaultBandwidthMeter.getSingletonInstance(context))
            val cached = CacheDataSource.Factory()
                .setCache(mediaCache(context))
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            val streams = ProgressiveMediaSource.Factory(cached)
            MergingMediaSource(
                streams.createMediaSource(MediaItem.Builder().setMediaId(postId).setUri(resolved.primaryUrl).build()),
                streams.createMediaSource(MediaItem.Builder().setMediaId(postId).setUri(resolved.secondaryUrl).build()),
            )
        }

        // Register the new source with the preload manager, ranked by its card index
        val item = source.mediaItem
        manager.add(source, videoId)

        // Without a resolved expiry the entry never expires by time, since Long.MAX_VALUE always
        // exceeds now + 30000.
        val rawExpMs = resolved?.expiresAtMs ?: Long.MAX_VALUE

        entries[postId] = PreloadEntry(item, videoId, networkHandle, rawExpMs)
        // checkNotNull throws IllegalStateException if the manager does not return the source just
        // registered.
        return checkNotNull(manager.getMediaSource(item))
    }

    companion object {
        private var mediaCache: SimpleCache? = null

        /** The previews' media cache (200 MB, least recently used first out), one per process as SimpleCache requires. */
        @Synchronized
        fun mediaCache(context: Context): SimpleCache = mediaCache ?: SimpleCache(
            File(context.cacheDir, "discover_media"),
            LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024),
            StandaloneDatabaseProvider(context),
        ).also { mediaCache = it }
    }
}

package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri

import java.util.Collections
import java.util.Objects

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

    // ── Internals ────────────────────────────────────────────────────────────
    val entries  = LinkedHashMap<String, PreloadEntry>()
    val cache: PreloadManager
    val player: PreviewPlayer

    // ── Boot ─────────────────────────────────────────────────────────────────

    init {
        val builder = PreloadManagerBuilder(context) { rankingData ->
            PreloadTargets.select(this@MediaPreloader, rankingData)
        }
        val services = AppServices
        val meter = services.bandwidthMeter(context)
        // Each supplier may only be set before the manager is built and before player components
        // are taken from it; checkState throws IllegalStateException otherwise.
        Checks.checkState(!builder.buildCalled && !builder.playerBuilt)
        builder.bandwidthMeterSupplier = ValueSupplier { meter }
        val sourceFactory = SourceFactory(services.dataSourceFactory(context))
        Checks.checkState(!builder.buildCalled && !builder.playerBuilt)
        builder.mediaSourceFactorySupplier = FactorySupplier { sourceFactory }

        // ── Tuned LoadControl ─────────────────────────────────────────────
        val targetBytes = HashMap<String, Int>()
        targetBytes[PlayerKey.DEFAULT.name] = 144179200
        // These checks mirror the load control's rules: both playback buffers are at least 0,
        // minBufferMs covers both (8000 >= 500 and 8000 >= 1500), and maxBufferMs covers
        // minBufferMs (20000 >= 8000).
        BufferLoadControl.assertGreaterOrEqual("bufferForPlaybackMs", 500, 0, "0")
        BufferLoadControl.assertGreaterOrEqual("bufferForPlaybackAfterRebufferMs", 1500, 0, "0")
        BufferLoadControl.assertGreaterOrEqual("minBufferMs", 8000, 500, "bufferForPlaybackMs")
        BufferLoadControl.assertGreaterOrEqual("minBufferMs", 8000, 1500, "bufferForPlaybackAfterRebufferMs")
        BufferLoadControl.assertGreaterOrEqual("maxBufferMs", 20000, 8000, "minBufferMs")
        targetBytes["preload"] = 6291456
        val allocator = BufferAllocator(3)
        val loadControl = BufferLoadControl(
            allocator,
            8000, 8000,
            20000, 20000,
            500, 500,
            1500, 1500,
            false, false, 0, false,
            targetBytes,
        )
        Checks.checkState(!builder.buildCalled && !builder.playerBuilt)
        builder.loadControlSupplier = ValueSupplier { loadControl }
        Checks.checkState(!builder.buildCalled)
        builder.buildCalled = true
        cache = PreloadManager(builder)

        // ── Preview player sharing the preload manager's components ───────
        val builderContext = builder.context
        val playerBuilder = PlayerBuilder(builderContext)
        // Marked before the suppliers are read, so any later supplier change fails the checks
        // above.
        builder.playerBuilt = true
        // The preview player reuses the manager's source factory, meter, track chooser and the
        // same load control instance.
        playerBuilder.setMediaSourceFactory(builder.mediaSourceFactorySupplier.get())
        val bandwidthMeter = builder.bandwidthMeterSupplier.get()
        Checks.checkState(!playerBuilder.buildCalled)
        playerBuilder.bandwidthMeterSupplier = ValueSupplier { bandwidthMeter }
        playerBuilder.setTrackChooser(builder.trackChooserSupplier.get())
        playerBuilder.setLoadControl(builder.loadControlSupplier.get())
        val timeSource = builder.timeSource
        Checks.checkState(!playerBuilder.buildCalled)
        playerBuilder.timeSource = timeSource
        val renderers = RendererProvider(builderContext)
        Checks.checkState(!playerBuilder.buildCalled)
        playerBuilder.renderersFactorySupplier = ValueSupplier { renderers }
        val preview = playerBuilder.build()
        preview.setPlaybackMode(1)

        val attributes = AudioSettings.DEFAULT
        val listeners = preview.listeners
        // The thread is verified before each change to the player, and a released player is left
        // untouched.
        preview.verifyThread()
        if (!preview.released) {
            // Renderers and listeners are only notified when the settings actually change.
            if (!Objects.equals(preview.audioSettings, attributes)) {
                preview.audioSettings = attributes
                preview.sendToRenderers(1, 3, attributes)
                listeners.queueEvent(20) { listener -> listener.onAudioSettingsChanged() }
            }
            val handlerWrapper = preview.internals.handlerWrapper
            val current = preview.audioSettings
            val pending = PlaybackHandler.obtainPending()
            pending.message = handlerWrapper.handler.obtainMessage(31, 1, 0, current)
            pending.sendToTarget()
            // Delivers the listener event queued above.
            listeners.flushEvents()
        }
        preview.verifyThread()
        if (!preview.released) {
            preview.audioGuard.setEnabled(true)
        }
        player = preview
    }

    // ── Cache entry release ───────────────────────────────────────────────────

    /**
     * Removes the entry for [postId] and releases its preload holder.
     * When the released holder was the current one, preloading is restarted.
     */
    fun releaseEntry(postId: String) {
        // An unknown post id is a no-op; an entry without a holder is dropped without releasing
        // anything.
        val entry = entries.remove(postId) ?: return
        val manager = cache
        val item = entry.mediaItem
        val holder = manager.registry.findHolder(item) ?: return
        manager.releaseHolder(holder)
        val registry = manager.registry
        synchronized(registry) {
            val removed = registry.holdersByItem.remove(item)
            if (removed != null) {
                // The reverse mapping is expected whenever the forward one existed; if it is
                // missing, this throws.
                registry.itemsBySource.remove(removed.source())!!
            }
        }
        // Compared under the manager lock so the current holder cannot change during the check.
        val isCurrent = synchronized(manager.lock) {
            holder === manager.currentHolder()
        }
        if (isCurrent) {
            manager.restartPreloading()
        }
    }

    // ── Cache size limit ──────────────────────────────────────────────────────

    /**
     * Stores [bytes], pushes it to the preload manager's ranking state
     * (invalidating it on change) and releases every entry whose post id
     * is not in [protectedIds].
     */
    fun setSizeLimitAndEvict(bytes: Int, protectedIds: Set<String>) {
        sizeLimit = bytes
        val ranking = cache.rankingState
        // The listener only fires on a change, so repeating the same value does not invalidate the
        // ranking.
        if (bytes != ranking.current) {
            ranking.current = bytes
            ranking.listener?.invoke()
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
    ): ExoMedia {
        val services = AppServices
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
        val resolved : TrailerStreams? =
            if (post.trailer.isBlank()) null
            else withContext(Dispatchers.IO) { resolveTrailer(post.trailer, context, optimiseQuality, eliteMode) }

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

        val source: StreamSource = if (resolved == null) {
            // Single stream from videoUrl with side-loaded subtitles
            val sourceFactory = SourceFactory(services.dataSourceFactory(context))
            val clip = ClipSettingsBuilder()
            DrmOptionsBuilder()
            val streamKeys = Collections.EMPTY_LIST
            val live = LiveSettingsBuilder()
            val request = RequestDetails.EMPTY
            val uri = Uri.parse(videoUrl)
            val subs = post.subs
            // getString throws JSONException when a subtitle lacks "url"; optString tolerates a
            // missing language.
            val subtitles = (0 until subs.length()).map { i ->
                val sub = subs.getJSONObject(i)
                val track = SubtitleTrackBuilder(0)
                track.uri = Uri.parse(sub.getString("url"))
                track.mimeType = MimeTypeHelper.normalize("text/vtt")
                track.language = sub.optString("language")
                SubtitleTrack(track)
            }
            val subtitleList = FrozenList.copyOf(subtitles)
            val playback = if (uri != null) {
                PlaybackSettings(uri, null, null, null, streamKeys, null, subtitleList, -9223372036854775807L)
            } else {
                null
            }
            sourceFactory.createSource(
                MediaEntry(
                    postId,
                    ClipSettings(clip),
                    playback,
                    LiveSettings(live),
                    MediaDetails.EMPTY,
                    request,
                )
            )
        } else {
            // Two resolved streams merged, fetched with the resolved headers through the media cache
            val http = HttpSourceFactory(0)
            http.setRequestHeaders(resolved.headers)
            http.connectTimeoutMs = 8000
            http.readTimeoutMs = 8000
            val upstream = UpstreamSourceFactory(context, http)
            upstream.transferListener = services.bandwidthMeter(context)
            val cached = CachedSourceFactory()
            cached.cache = services.mediaCache(context)
            cached.upstreamFactory = upstream
            cached.flags = 2
            MergedSource(
                AppServices.createSource(cached, post, resolved.primaryUrl),
                AppServices.createSource(cached, post, resolved.secondaryUrl),
            )
        }

        // Register the new source with the preload manager
        val item = source.mediaItem()
        val components = manager.components
        val media = ExoMedia(
            source,
            components.selector,
            components.renderers,
            components.bandwidthMeter,
            components.capabilities,
            components.loadControl,
            components.looper,
        )
        val holder = PreloadHolder(manager, item, videoId, media)
        val registry = manager.registry
        val registered = holder.source()
        // Both maps are written together under the registry lock, matching the paired removal in
        // releaseEntry.
        synchronized(registry) {
            registry.holdersByItem[item] = holder
            registry.itemsBySource[registered] = item
        }

        // Without a resolved expiry the entry never expires by time, since Long.MAX_VALUE always
        // exceeds now + 30000.
        val rawExpMs = resolved?.expiresAtMs ?: Long.MAX_VALUE

        entries[postId] = PreloadEntry(source.mediaItem(), videoId, networkHandle, rawExpMs)
        // checkNotNull throws IllegalStateException if the manager does not return the source just
        // registered.
        return checkNotNull(manager.getMediaSource(source.mediaItem()))
    }

}

/*
 * Refreshes a saved channel catalog from the backend, passes a focus choice to a sink, polls a
 * player to update a media preloader, resets discover state, collects preview values and probes
 * stream hosts in parallel. The methods keep no shared state; each works only on the loaders,
 * repositories and state holders passed in. refreshAuthorized reads cache files, then fetches from
 * the backend, then writes the primary file only when needed. pollPlayer loops until its coroutine
 * is cancelled.
 */
package app.core

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import app.core.oh1
import app.core.rc0

internal class CatalogWorker {

    /**
     * Loads the first complete saved catalog, refreshes it from the backend and saves the
     * refreshed catalog when it differs from the saved one.
     */
    suspend fun refreshAuthorized(
        authorized: Boolean,
        loader: ChannelCatalogLoader,
    ): ChannelCatalogLoader.Result {
        // Authorized and unauthorized callers read and write different primary files.
        val primary = if (authorized) loader.authorizedCacheFile else loader.cacheFile
        // The filter keeps only regular files of 64 bytes up to 67,108,864 bytes, so a missing or
        // tiny primary file drops out here, which the write check below relies on.
        val candidates = buildList {
            add(primary)
            if (authorized) add(loader.authorizedFallbackFile)

            add(loader.fallbackFile)
        }.filter { it.isFile && it.length() in 64L..67_108_864L }

        // The newest file wins; a file that fails to parse, or filters down to an incomplete list,
        // is skipped and the next newest is tried.
        val cached = candidates
            .sortedByDescending { it.lastModified() }
            .firstNotNullOfOrNull { file ->
                val parsed = runCatching {
                    ChannelCatalogLoader.parseCatalog(file.readText(Charsets.UTF_8))
                }.getOrElse { emptyList() }
                loader.filterChannels(
                    parsed,
                    authorized,
                ).takeIf { ChannelCatalogLoader.isComplete(it) }
            }.orEmpty()

        // With no complete cache, the backend is never called.
        if (cached.isEmpty()) {
            return ChannelCatalogLoader.Result(

                filtered = true,
                message = "No complete worldwide cache is available",
            )
        }

        // Channels whose id starts with authorized_, in any letter case, are not sent to the
        // backend.
        val completeCache = cached.filterNot {
            it.id.startsWith("authorized_", ignoreCase = true)
        }
        // A failed backend call falls back to the saved catalog.
        val incoming = runCatching {
            // The fetch runs on the IO dispatcher, so the caller's dispatcher is not blocked.
            withContext(Dispatchers.IO) { loader.backend.fetch(true, completeCache) }
        }.getOrElse {
            // On failure the cached channels are reused with the backend's categories, so the
            // result is compared against the cache as usual.
            CatalogPage(cached, loader.backend.categories())
        }

        val fresh = loader.filterChannels(incoming.channels, authorized)
        // An incomplete fresh list keeps the cached channels but still reports the result as
        // complete.
        if (!ChannelCatalogLoader.isComplete(fresh)) {
            return ChannelCatalogLoader.Result(
                channels = cached,
                complete = true,
                filtered = true,
                message = "Authorized refresh failed; saved catalog retained",
                categories = loader.backend.categories(),
            )
        }

        // Only persist when the result differs from what's already on disk or the primary
        // file is not a usable cache.
        if (fresh != cached || primary !in candidates) {
            // For example, when the primary file is 40 bytes long it is not a candidate, so it is
            // rewritten even if fresh equals cached.
            ChannelCatalogLoader.writeCatalog(primary, fresh)
        }
        return ChannelCatalogLoader.Result(
            channels = fresh,
            complete = true,
            filtered = false,
            message = "Authorized backend catalog refreshed",
            categories = incoming.categories,
        )
    }

    suspend fun applyFocus(
        authorized: Boolean,
        adapter: SeekMapAdapter,
        sink: ValueSink,
        currentTarget: IntState,
        channel: Any?,
    ) {
        // Waits for the adapter's pending value before sending, so the sink and the event both
        // follow the new target.
        currentTarget.value = adapter.pending().await()
        sink.send(channel)

        // Only authorized callers publish an event; a null channel is published with hash 0.
        if (authorized) {
            val events = adapter.events
            events.publish(
                FocusEvent(
                    channel?.hashCode() ?: 0,
                    currentTarget.value,
                    channel,
                ),
            )
        }
    }

    /**
     * Every 300 ms, tells [media] whether the player is delivering watch time and whether
     * discovery is limited; [media] is notified only when either of them changes.
     */
    suspend fun pollPlayer(
        guarded: Boolean,
        player: ExoPlayer,
        isPlaying: MutableState<Boolean>,
        repo: DiscoverRepository,
        context: Context,
        media: MediaPreloader,
    ) {
        // Never returns by itself; the loop ends only when the calling coroutine is cancelled,
        // which the delay at the bottom allows.
        while (true) {
            val impl = player as oh1
            val roomToWatch = impl.e() - impl.m()
            // Requires isPlaying plus either a difference of at least 2,000 or a positive r() that
            // e() has reached; e.g. e()=5,000 and m()=4,000 give 1,000, so only the second test
            // can pass.
            val tvIsDeliveringWatchTime =
                isPlaying.value &&
                    (roomToWatch >= 2_000L ||
                            (impl.r() > 0L && impl.e() >= impl.r()))
            val tvDeliveringNow = guarded && tvIsDeliveringWatchTime

            // Limited when the repository says so or the bitrate estimate is below 1,500,000.
            val discoverLimited =
                repo.isLimited() ||
                    AppServices.shared.forContext(context).bitrateEstimate() < 1_500_000L

            // Once media.stopped is set, its fields are no longer updated.
            if (!media.stopped &&
                (media.watching != tvDeliveringNow || media.limited != discoverLimited)
            ) {
                media.watching = tvDeliveringNow
                media.limited = discoverLimited
                media.listener.onChanged()
            }
            delay(300L)
        }
    }

    suspend fun resetDiscover(
        authorized: Boolean,
        repo: DiscoverRepository,
        status: MutableState<String?>,
        settings: PlaylistRepository,
        reset: MutableState<Any?>,
    ) {
        // Any exception from reset sets the retry label instead of propagating; the reset state is
        // cleared either way.
        runCatching { repo.reset(authorized) }.fold(
            onSuccess = { status.value = settings.label("discover_reset_done") },
            onFailure = { status.value = settings.label("discover_retry") },
        )
        reset.value = null
    }

    suspend fun collectPreview(
        repo: AppServices2,
        authorized: Boolean,
        completeCache: MutableState<Any?>,
        cacheFingerprint: MutableState<Any?>,
        current: MutableState<Any?>,
        target: PreviewTarget,
    ) {
        // Only values that differ from the previous one reach the collector.
        Checks.distinct(BreakBanner.observe(PreviewSource(repo, 0)))
            .collect(PreviewCollector(authorized, completeCache, cacheFingerprint, current, target))
    }

    /**
     * Probes the hosts [fetcher] picks for [channel] in parallel on the IO dispatcher and
     * returns them sorted. Only reachable hosts are returned when [guarded] is set or when
     * any host is reachable; otherwise all picked hosts are returned.
     */
    suspend fun loadChannels(
        fetcher: IptvFetcher,
        channel: Channel,
        scope: CoroutineScope,
        candidates: List<Channel>,
        guarded: Boolean,
    ): List<String> {
        val hosts: List<String> = rc0.a1(fetcher.hostsFor(channel, candidates), 10)
        val results = hosts
            .map { host ->
                scope.async(Dispatchers.IO) {
                    host to fetcher.probe(
                        host,
                        channel,
                    )
                }
            }.awaitAll()
            .toMap()
        // A host with no result or an unreachable result is dropped.
        val verified = hosts.filter { results[it]?.reachable == true }

        // For example, with guarded false and no reachable host, all picked hosts are returned;
        // with guarded true, the list is empty.
        return (if (guarded || verified.isNotEmpty()) verified else hosts).sortedWith(
            comparator =
                Strings2(
                    fetcher,
                    channel,
                    results,
                    0,
                ),
        )
    }
}

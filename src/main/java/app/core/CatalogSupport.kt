package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** The channel catalog's Kotlin helpers: ChannelCatalogLoader's file functions as the Kotlin loaders call them. */

/** [ChannelCatalogLoader.parseChannels] as CatalogLoader calls it on the loader. */
@Suppress("UNCHECKED_CAST")
fun ChannelCatalogLoader.parseChannels(text: String): ArrayList<Channel> =
    ChannelCatalogLoader.parseChannels(text) as ArrayList<Channel>

/** [ChannelCatalogLoader.isOversized]: a complete worldwide list (5000 channels, 100 of them worldwide). */
fun ChannelCatalogLoader.isOversized(channels: List<*>): Boolean =
    ChannelCatalogLoader.isOversized(ArrayList(channels))

/** [ChannelCatalogLoader.writeCatalog] as CatalogLoader calls it on the loader. */
fun ChannelCatalogLoader.writeCatalog(file: File, channels: List<*>) =
    ChannelCatalogLoader.writeCatalog(file, ArrayList(channels))

/**
 * The channel library: the newest complete saved catalog, downloaded and merged again when
 * [force] is set or nothing is saved (CatalogLoader); [tv] picks the TV files and compact lists.
 */
suspend fun ChannelCatalogLoader.loadChannels(force: Boolean, tv: Boolean): List<Channel> =
    CatalogLoader(this, tv, force).load().channels

/**
 * [deepLinkLoad] over the channel library: a live link whose channel the home's [channels] lack
 * gets it from the library's index (ChannelLoader stage 2).
 */
internal fun libraryLinkLoad(
    library: LibraryLoad,
    channels: List<Channel>,
    request: MutableState<DeepLinkRequest?>,
    openChannel: (Channel, List<Channel>) -> Unit,
    context: Context,
    pendingPanel: MutableState<ContentItem?>,
): suspend CoroutineScope.() -> Unit = {
    val link = request.value
    val id = link?.rawId?.takeIf { it.startsWith("live:") }?.removePrefix("live:")
    if (id == null || channels.any { it.id == id }) {
        deepLinkLoad(channels, request, openChannel, context, pendingPanel)(this)
    } else {
        // The lookup and the opening of this link run to their end, whatever changes meanwhile.
        withContext(NonCancellable) {
            val linked = withContext(Dispatchers.IO) {
                ChannelIndexQuery.selected(library.repository, listOf(id), library.tv).channels.filterIsInstance<Channel>()
            }
            @Suppress("UNCHECKED_CAST")
            val handled = StateFactory.mutableStateOf(link) as MutableState<DeepLinkRequest?>
            deepLinkLoad(linked, handled, openChannel, context, pendingPanel)(this)
        }
    }
}

/**
 * The downloaded list made ready for the catalog rules: a channel of the remote live catalog
 * carries its country code in countryCode and its playlist tvg-id apart, with a blank country
 * (RemoteChannelCatalog.parseCatalog); here its country becomes that code and countryCode the
 * tvg-id, the feed key the catalog database merges duplicates by (a blank one keys by id).
 * Other channels stay as they are.
 */
fun normalizeChannels(channels: List<Channel>): List<Channel> = channels.map { channel ->
    if (channel.remote && channel.country.isBlank()) {
        Channel(
            channel.id, channel.number, channel.nameAr, channel.nameEn, channel.countryCode, channel.tvgId,
            channel.category, channel.descriptionAr, channel.brandMark, channel.logoResName, channel.qualityHint,
            channel.streamUrls, channel.resolverPageUrls, channel.requestReferer, channel.colorA, channel.colorB,
            channel.enabled, channel.collections, channel.logoUrl, channel.collectionOrder,
            channel.catalogManagedSources, channel.tvgId, true,
        )
    } else {
        channel
    }
}

/**
 * The outcome of a catalog load (CatalogLoader): the channels, whether they form a complete
 * worldwide catalog, whether they are the saved catalog (kept or loaded) rather than a new
 * download, the status message and the remote live catalog's revision.
 */
data class IndexResult(
    val channels: List<Channel>,
    val complete: Boolean,
    val fromSavedCatalog: Boolean,
    val message: String,
    val revision: String,
) {
    /** A load that gives no channels. */
    constructor(complete: Boolean, message: String) : this(emptyList(), complete, false, message, "")
}

/** Runs a suspend job with a time limit. */
object TimeoutRunner {
    /** The complete index job's result, or null when it takes longer than [timeoutMs]. */
    suspend fun runWithin(timeoutMs: Long, task: CatalogRetryTask): CatalogState? =
        withTimeoutOrNull(timeoutMs) { task.run() }

    /** A stream URL's probe, or null when it fails or takes longer than [timeoutMs]. */
    suspend fun runWithin(timeoutMs: Long, job: FetchJob): StreamEntry? = withTimeoutOrNull(timeoutMs) { job.run() }

    /** A decompiled suspend lambda's result, or null when it takes longer than [timeoutMs]. */
    suspend fun runWithin(timeoutMs: Long, frame: Function2<*, *, *>): Any? =
        withTimeoutOrNull(timeoutMs) { FrameRunner.run(frame) }
}

/** Runs the decompiled suspend lambdas (their invoke(scope, continuation)) from Kotlin suspend code. */
object FrameRunner {
    /**
     * Invokes [frame] with a scope of the caller's context and the caller's continuation, in the
     * forms the frames cast them to, and returns its result (suspending when the frame does).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(frame: Function2<*, *, *>): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val context = continuation.context
        val scope = object : CoroutineScope2 {
            override val coroutineContext: CoroutineContext get() = context
        }
        (frame as Function2<Any?, Any?, Any?>).invoke(scope, FrameContinuation(continuation.intercepted()))
    }

    /** The caller's continuation under each name the frames cast their completion to. */
    private class FrameContinuation(val delegate: Continuation<Any?>) : ContinuationCallback, Continuation2 {
        override val context: CoroutineContext get() = delegate.context

        override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
    }
}

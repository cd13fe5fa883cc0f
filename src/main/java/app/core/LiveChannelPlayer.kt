package app.core

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The player of an opened live channel (the channel view's player composable): [PlayerPrepareJob]
 * resolves the channel's streams through the [StreamResolver], [SourceFallbackWatcher] gives the
 * player one source after the other until one plays (a source fails on a player error, or when it
 * is not ready after 18 s), and a channel none of whose sources plays is marked temporarily
 * unavailable. A web-only channel (its page answers but gives no stream) plays its page in a
 * WebView, paused and resumed with the screen (ChannelLoader stage 6). The quality choice caps the
 * video height the player picks from a multivariant stream. The player's listener
 * ([QualityStateController]) keeps its status and the playing format's quality label, shown over the picture.
 */
object LiveChannelPlayer {
    /** The quality choices: the highest video height the player may pick (0: no cap, "AUTO"). */
    @JvmField
    val QUALITIES = intArrayOf(0, 1080, 720, 480)

    @JvmStatic
    fun Render(channel: Channel, channels: List<*>, player: ExoPlayer, resolver: StreamResolver, composer: Composer) {
        val texts = OverlayNodes.texts(composer)
        var remembered = composer.rememberedValue()
        if (remembered !is Playback || remembered.channel.id != channel.id) {
            val preferences = ChannelPreferences(composer.host.context)
            remembered = Playback(channel, player, resolver, preferences, ActivationBatch(preferences.interfaceLanguage),
                (composer.host.context as? LifecycleOwner)?.lifecycle)
            composer.updateRememberedValue(remembered)
        }
        val playback = remembered
        val scope = CompositionScope.remember(composer)
        val prepare: suspend CoroutineScope.() -> Unit = {
            playback.prepare(texts, scope, channels.filterIsInstance<Channel>())
        }
        @Suppress("UNCHECKED_CAST")
        Effects.launched(channel.id, prepare as (Any?, Any?) -> Any?, composer)
        // A new source list or index starts the source at that index.
        @Suppress("UNCHECKED_CAST")
        Effects.launched(listOf(playback.items.value, playback.currentIndex.intValue),
            CoroutineBase.block(playback.watcher() as (Any?, Any?) -> Any?), composer)
        val page = playback.webPage.value
        if (page != null) {
            val web = playback.webView(composer.host.context, page)
            val node = ComposeNode(ComposeNode.VIEW)
            node.view = web
            node.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1f)
            composer.emit(node)
            // The page pauses while the screen is paused, and plays again when it resumes.
            val paused = playback.paused.value
            val drive: suspend CoroutineScope.() -> Unit = {
                FrameRunner.run(ChannelLoader(paused, web, playback.webPlaying as ObservableValue<*>,
                    playback.webResume as ObservableValue<*>, null, 6))
            }
            @Suppress("UNCHECKED_CAST")
            Effects.launched(paused, drive as (Any?, Any?) -> Any?, composer)
        }
        // The playback watch of the channel's player (BufferWatcher): its position every second.
        val watch: suspend CoroutineScope.() -> Unit = { playback.watch() }
        @Suppress("UNCHECKED_CAST")
        Effects.launched(channel.id + "|watch", watch as (Any?, Any?) -> Any?, composer)
        val status = playback.statusText.value as String?
        val quality = QUALITIES[playback.quality.intValue]
        val column = OverlayNodes.layout(MeasurePolicy.COLUMN, 0, 6f,
            EmptyModifier.INSTANCE.with("padding", floatArrayOf(16f, 96f, 16f, 16f)))
        composer.emit(column) {
            OverlayNodes.button(composer, texts.getString("channel_quality") + ": " +
                (if (quality == 0) "AUTO" else "${quality}p")) { playback.nextQuality(); kotlin.Unit }
            val label = playback.qualityLabel.value
            if (!label.isNullOrBlank()) OverlayNodes.text(composer, label, AppColors.textSecondary, 15f, true)
            if (!status.isNullOrBlank()) {
                OverlayNodes.text(composer, status, AppColors.textSecondary, 15f, false)
            }
        }
    }

    /** One channel's playback on the player: its states, and the listener of the player's events. */
    class Playback(
        val channel: Channel, private val player: ExoPlayer, private val resolver: StreamResolver,
        private val preferences: ChannelPreferences, private val activation: ActivationBatch,
        private val lifecycle: Lifecycle?
    ) : RememberedEffect, LifecycleEventObserver {
        val items = state(emptyList<String>())
        val currentIndex = MutableIntState(0)
        val statusText = state<String?>(null)
        val isReady = state(false)
        val quality = MutableIntState(0)
        /** The page a web-only channel plays in the WebView (null for a stream). */
        val webPage = state<String?>(null)
        val paused = state(false)
        val webPlaying = state(false)
        val webResume = state(false)
        private var web: WebView? = null
        private val loading = state(false)
        private val pendingJob = state<Job?>(null)
        private val loadJob = state<Job?>(null)
        private val previousIndex = MutableIntState(0)
        private val playWhenReady = state(false)
        private val seekRequest = state<Long?>(null)
        private val buffering = state(false)
        private val position = MutableLongState(0L)
        private val hasError = state(false)
        private val duration = state<String?>(null)
        private val result = state<String?>(null)
        private val selection = state<String?>(null)
        private val attempted = HashSet<Any?>()
        private val entries = ChannelEntryList()
        private val source = state<String?>(null)
        private val attemptIndex = MutableIntState(0)
        private val failure = state<Function1<Any?, Any?>>({ _: Any? -> fail(); kotlin.Unit })
        private val finished = state(false)
        /** The playing format's quality label (QualityStateController). */
        val qualityLabel = state<String?>(null)

        /** The player's listener: its status while it buffers, its label when it plays, its error path. */
        private val listener = QualityStateController(activation.getText("channel_temporarily_unavailable"), activation,
            null, statusText as app.core.MutableState, isReady as app.core.MutableState, buffering as app.core.MutableState,
            state<Any?>(null) as app.core.MutableState, failure as app.core.MutableState, player, MutableIntState(0),
            MutableLongState(0L), hasError as app.core.MutableState,
            state({ loading.value = false; preferences.removeTemporarilyUnavailable(channel.id) }) as app.core.MutableState,
            qualityLabel as app.core.MutableState, items as app.core.MutableState, currentIndex, resolver, channel)

        /** Resolves the channel's sources; with none, the channel is marked temporarily unavailable. */
        suspend fun prepare(texts: ResourceProvider, scope: CoroutineScopeRef, playlist: List<Channel>) {
            PlayerPrepareJob(texts, channel, texts.getString("channel_no_streams"), pendingJob, loadJob, player,
                loading, statusText, items, currentIndex, previousIndex, playWhenReady, seekRequest, buffering,
                position, hasError, isReady, duration, resolver, scope, result, playlist, selection).run()
            if (result.value == channel.id) {
                val page = withContext(Dispatchers.IO) {
                    channel.resolverPageUrls.filterIsInstance<String>().firstOrNull {
                        ChannelSource.fetchBody(it, channel.requestReferer.ifBlank { it }, 64 * 1024, emptyMap<Any, Any>())
                            .isNotBlank()
                    }
                }
                if (page == null) {
                    unavailable()
                } else {
                    hasError.value = false
                    statusText.value = null
                    webPage.value = page
                }
            }
        }

        /** The WebView playing the page (made once, with scripts and storage on for the page's player). */
        fun webView(context: android.content.Context, page: String): WebView = web ?: WebView(context).also {
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.webViewClient = WebViewClient()
            it.loadUrl(page)
            web = it
            webPlaying.value = true
        }

        /** The fallback watch of the source at the current index. */
        fun watcher() = SourceFallbackWatcher(activation, player, items as ItemSetState, currentIndex, entries,
            attempted, loading as ItemSetState, statusText as ItemSetState, attemptIndex, source as ItemSetState,
            failure as ItemSetState, finished as ItemSetState, null)

        /**
         * The buffering watch: the position goes to the position state every second; at its
         * 15-second check nothing holds a channel here, so the player is never paused by it.
         */
        suspend fun watch() = BufferWatcher(player, buffering, state({ _: Long -> false }), state({ _: SwitchTask -> }),
            state(false as Any?), state({ at: Long, _: Long -> position.longValue = at })).run()

        /** The next quality choice: caps the height of the video the player picks (none for AUTO). */
        fun nextQuality() {
            quality.intValue = (quality.intValue + 1) % QUALITIES.size
            val height = QUALITIES[quality.intValue]
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setMaxVideoSize(Int.MAX_VALUE, if (height == 0) Int.MAX_VALUE else height).build()
        }

        /** The current source failed: the next one starts, or with none left the channel is unavailable. */
        fun fail() {
            if (finished.value) return
            (source.value)?.let { resolver.markFailure(channel.id, it) }
            if (currentIndex.intValue + 1 < items.value.size) {
                previousIndex.intValue = currentIndex.intValue
                currentIndex.intValue = currentIndex.intValue + 1
            } else {
                player.stop()
                unavailable()
            }
        }

        private fun unavailable() {
            finished.value = true
            hasError.value = true
            statusText.value = activation.getText("channel_temporarily_unavailable")
            preferences.markTemporarilyUnavailable(channel.id)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_RESUME) {
                paused.value = event == Lifecycle.Event.ON_PAUSE
            }
        }

        override fun onRemembered() {
            player.addListener(listener)
            lifecycle?.addObserver(this)
        }

        override fun onForgotten() {
            finished.value = true
            player.removeListener(listener)
            lifecycle?.removeObserver(this)
            web?.destroy()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T): MutableState<T> = StateFactory.mutableStateOf(value) as MutableState<T>
}

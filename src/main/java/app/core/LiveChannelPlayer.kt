package app.core

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The player of an opened live channel (the channel view's player composable): [PlayerPrepareJob]
 * resolves the channel's streams through the [StreamResolver], [SourceFallbackWatcher] gives the
 * player one source after the other until one plays (a source fails on a player error, or when it
 * is not ready after 18 s), and a channel none of whose sources plays is marked temporarily
 * unavailable. The quality choice caps the video height the player picks from a multivariant
 * stream. Shows the player's status over the picture until it plays.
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
            remembered = Playback(channel, player, resolver, preferences, ActivationBatch(preferences.interfaceLanguage))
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
        val status = playback.statusText.value as String?
        val quality = QUALITIES[playback.quality.intValue]
        val column = OverlayNodes.layout(MeasurePolicy.COLUMN, 0, 6f,
            EmptyModifier.INSTANCE.with("padding", floatArrayOf(16f, 96f, 16f, 16f)))
        composer.emit(column) {
            OverlayNodes.button(composer, texts.getString("channel_quality") + ": " +
                (if (quality == 0) "AUTO" else "${quality}p")) { playback.nextQuality(); kotlin.Unit }
            if (!status.isNullOrBlank() && playback.isReady.value != true) {
                OverlayNodes.text(composer, status, AppColors.textSecondary, 15f, false)
            }
        }
    }

    /** One channel's playback on the player: its states, and the listener of the player's events. */
    class Playback(
        val channel: Channel, private val player: ExoPlayer, private val resolver: StreamResolver,
        private val preferences: ChannelPreferences, private val activation: ActivationBatch
    ) : RememberedEffect, Player.Listener {
        val items = state(emptyList<String>())
        val currentIndex = MutableIntState(0)
        val statusText = state<String?>(null)
        val isReady = state(false)
        val quality = MutableIntState(0)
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

        /** Resolves the channel's sources; with none, the channel is marked temporarily unavailable. */
        suspend fun prepare(texts: ResourceProvider, scope: CoroutineScopeRef, playlist: List<Channel>) {
            PlayerPrepareJob(texts, channel, texts.getString("channel_no_streams"), pendingJob, loadJob, player,
                loading, statusText, items, currentIndex, previousIndex, playWhenReady, seekRequest, buffering,
                position, hasError, isReady, duration, resolver, scope, result, playlist, selection).run()
            if (result.value == channel.id) {
                unavailable()
            }
        }

        /** The fallback watch of the source at the current index. */
        fun watcher() = SourceFallbackWatcher(activation, player, items as ItemSetState, currentIndex, entries,
            attempted, loading as ItemSetState, statusText as ItemSetState, attemptIndex, source as ItemSetState,
            failure as ItemSetState, finished as ItemSetState, null)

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

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY && !finished.value && source.value != null) {
                isReady.value = true
                loading.value = false
                statusText.value = null
                resolver.savePreferred(player.videoFormat?.height ?: 0, channel.id, source.value)
                preferences.removeTemporarilyUnavailable(channel.id)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            if (source.value != null) fail()
        }

        override fun onRemembered() {
            player.addListener(this)
        }

        override fun onForgotten() {
            finished.value = true
            player.removeListener(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T): MutableState<T> = StateFactory.mutableStateOf(value) as MutableState<T>
}

package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Starts playing source of item (its season and episode for a series): the play pick
 * (AnimeDetectionLambda kind 1) records it in the watch history (a new entry, or the unfinished
 * entry of the same episode with its position kept), marks an anime (the browsed genre) and hands
 * the player host the playing episode, with the position to resume at.
 */
internal fun startPlayback(
    history: WatchHistoryStore,
    item: ContentItem,
    playing: MutableState<Any?>,
    started: MutableState<Any?>,
    source: PlaybackStream,
    season: Int?,
    episode: Int?,
    genre: MutableState<*>,
) {
    AnimeDetectionLambda(history, item, genre as app.core.MutableState, playing as app.core.MutableState, 1)
        .invoke(source, season, episode)
    started.value = true
}

/**
 * The player of a direct stream or a downloaded copy (DiscoverOverlay's videoPlayer): a Media3
 * ExoPlayer on url from startMs, shown in a PlayerView, with its state line. Every second it
 * hands onProgress the position and duration; onError gets a failure's code name and onEnded
 * the duration once the stream ends. The player is released when it leaves the composition.
 */
internal object TitlePlayer {
    private val MUTED = ComposeNode.colorOf(0xFF9AA4B2L)

    @Suppress("UNCHECKED_CAST")
    fun video(
        c: Composer,
        url: String,
        startMs: Long,
        onProgress: Function2<*, *, *>,
        onError: Function1<*, *>,
        onEnded: Function1<*, *>,
        offlineId: String? = null,
    ) {
        c.startGroup(-1208151160, url)
        val state = HomeContent.remember(c) { VideoPlayerState(c.host.context, url, startMs, offlineId) } as VideoPlayerState
        state.onProgress = onProgress as Function2<Any?, Any?, Any?>
        state.onError = onError as Function1<Any?, Any?>
        state.onEnded = onEnded as Function1<Any?, Any?>
        val strings = ResourceProvider(c.host.context)
        val line = when (state.playbackState.value) {
            Player.STATE_BUFFERING -> strings.getString("player_buffering")
            Player.STATE_IDLE -> strings.getString("preparing_source")
            else -> clock(state.position.value) + " / " + clock(state.duration.value)
        }
        surface(c, state.view, "player_surface", line)
        c.endGroup()
    }

    /**
     * The embed player (DiscoverOverlay's webPlayer): the source's page in a WebView whose clients
     * are the app's (CinesrcWebViewClient, PlayerWebChromeClient). The page's clock messages hand
     * onProgress the position and duration, and the first of them with a duration resumes the page at
     * startMs; subtitleBundle (cues as JSON) is sent to the page whenever it changes (StateAction 13).
     */
    @Suppress("UNCHECKED_CAST")
    fun web(c: Composer, url: String, window: android.view.Window?, subtitleBundle: String?, startMs: Long, onProgress: Function2<*, *, *>) {
        c.startGroup(-1208151162, url)
        val state = HomeContent.remember(c) { WebPlayerState(c.host.context, window, url, startMs) } as WebPlayerState
        state.onProgress = onProgress as Function2<Any?, Any?, Any?>
        val page = state.webView(state.generation.value as Int)
        StateAction(subtitleBundle, state.sentBundle, page, 13).invoke(state.container)
        // On a TV the remote reaches the page through WindowCallbackWrapper (DeferredBlock kind 3) while the
        // player is shown, and the page's layout is probed once it plays; the window gets its callback back after.
        val tv = ChannelFilter.isTelevision(c.host.context)
        Effects.disposableEffectKeys(arrayOf(page), DeferredBlock(window, tv, state.keyPressed, state.keyTime, state.navigation,
            state.timing, page, state.customViews, state.customViewCallbacks, c.host.context, state.fullscreen), c)
        if (tv && state.duration.value > 0L && !state.probed) {
            state.probed = true
            DiscoverOverlay.probeLayout(page, state.timing)
        }
        val line = if (state.duration.value > 0L) clock(state.position.value) + " / " + clock(state.duration.value)
            else ResourceProvider(c.host.context).getString("preparing_source")
        surface(c, state.container, "web_player", line)
        c.endGroup()
    }

    /** A player's view (tagged tag, 220 dp high) with its state line below it, in a column of their own. */
    private fun surface(c: Composer, view: android.view.View, tag: String, line: String) {
        HomeContent.column(c, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f)) {
            val surface = ComposeNode(ComposeNode.VIEW)
            surface.view = view
            surface.modifier = EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("height", 220.0f).with("testTag", tag)
            c.emit(surface)
            HomeContent.text(c, line, MUTED, 13f, false, HomeContent.padded().with("testTag", "player_status"))
        }
    }

    /** A position as m:ss (h:mm:ss from an hour on). */
    fun clock(ms: Long): String {
        val seconds = ms.coerceAtLeast(0L) / 1000
        return if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
        else "%d:%02d".format(seconds / 60, seconds % 60)
    }
}

/** One playback of the video player: the ExoPlayer, its view, and the states its line shows. */
internal class VideoPlayerState(context: Context, url: String, startMs: Long, offlineId: String? = null) : RememberedEffect, Player.Listener {
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    val view = PlayerView(context)
    val position = state(startMs)
    val duration = state(0L)
    val playbackState = state(Player.STATE_IDLE)
    var onProgress: Function2<Any?, Any?, Any?> = { _, _ -> Unit }
    var onError: Function1<Any?, Any?> = { }
    var onEnded: Function1<Any?, Any?> = { }
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var failure: String? = null

    init {
        view.player = player
        player.addListener(this)
        // A stream type that no media source here can play fails as the stream does.
        try {
            // A downloaded copy (an offline_download:<id> source) plays from the download cache.
            val offline = offlineId?.let { DownloadValidator.offlineMediaSource(context, it) }
            if (offline != null) player.setMediaSource(offline, startMs) else player.setMediaItem(MediaItem.fromUri(url), startMs)
            player.prepare()
            player.playWhenReady = true
        } catch (unsupported: RuntimeException) {
            failure = unsupported.javaClass.simpleName
        }
    }

    override fun onRemembered() {
        scope.launch {
            failure?.let { onError(it); return@launch }
            // The buffering watch (BufferWatcher) hands on the position and duration every second.
            BufferWatcher(player, state(false), state({ _: Long -> false }), state({ _: SwitchTask -> }), state(false as Any?),
                state({ at: Long, length: Long -> position.value = at; duration.value = length; onProgress(at, length); Unit })).run()
        }
    }

    override fun onForgotten() {
        scope.cancel()
        player.release()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        this.playbackState.value = playbackState
        if (playbackState == Player.STATE_READY) {
            duration.value = player.duration.coerceAtLeast(0L)
        } else if (playbackState == Player.STATE_ENDED) {
            position.value = duration.value
            onEnded(duration.value)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        onError(error.errorCodeName)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T): MutableState<T> = StateFactory.mutableStateOf(value) as MutableState<T>
}

/**
 * One page of the embed player: the WebView (a new one for each generation, which the page client
 * moves on when the page's renderer dies), the frame that holds it and the page's fullscreen view,
 * and the states that the page's tagged console messages set.
 */
internal class WebPlayerState(private val context: Context, private val window: android.view.Window?, private val url: String,
    private val startMs: Long) : RememberedEffect {
    val container = android.widget.FrameLayout(context)
    val generation = cell(0)
    val position = state(startMs)
    val duration = state(0L)
    val sentBundle = arrayOf<String?>(null)
    var onProgress: Function2<Any?, Any?, Any?> = { _, _ -> Unit }
    /** The page's fullscreen view and its callback, and the fullscreen state (the page's chrome client and the window binding share them). */
    val customViews = arrayOfNulls<android.view.View>(1)
    val customViewCallbacks = arrayOfNulls<android.webkit.WebChromeClient.CustomViewCallback>(1)
    val fullscreen = FullscreenState()
    /** The TV remote's states (WindowCallbackWrapper): a key pressed, its time, the page's navigation mode, the timing. */
    val keyPressed = cell(false)
    val keyTime = cell(0L)
    val navigation = cell(false)
    val timing = NavigationTiming()
    var probed = false
    private var web: android.webkit.WebView? = null
    private var webGeneration = -1

    /** The page's WebView of this generation, made and loaded on first use. */
    fun webView(current: Int): android.webkit.WebView {
        web?.takeIf { webGeneration == current }?.let { return it }
        web?.let { container.removeView(it); it.destroy() }
        val page = android.webkit.WebView(context)
        page.settings.javaScriptEnabled = true
        page.settings.domStorageEnabled = true
        page.settings.mediaPlaybackRequiresUserGesture = false
        page.webViewClient = CinesrcWebViewClient(context, page.settings.userAgentString, generation)
        val holder = ValueHolder().also { it.value = page }
        // The page's clock hands on the position and duration; no in-page break is asked for here.
        val clock = cell({ at: Long, length: Long -> position.value = at; duration.value = length; onProgress(at, length); Unit })
        page.webChromeClient = PlayerWebChromeClient(arrayOfNulls(1), context, window, fullscreen, cell(""), cell(false),
            cell(false), cell(0L), cell(1.0), cell("AUTO"), cell(""), cell(""), cell(emptyList<Any>()), BooleanArray(1), startMs,
            page, longArrayOf(-1L), LongArray(1), BooleanArray(1), { _: Any? -> false }, { _: Any? -> Unit }, cell(false),
            clock, LinkedHashMap<Any, Any>(), LinkedHashMap<Any, Any>(), container, customViews, customViewCallbacks,
            holder, cell(0L))
        container.addView(page, android.widget.FrameLayout.LayoutParams(-1, -1))
        sentBundle[0] = null
        page.loadUrl(url)
        web = page
        webGeneration = current
        return page
    }

    override fun onRemembered() {}

    override fun onForgotten() {
        web?.destroy()
        web = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T): MutableState<T> = StateFactory.mutableStateOf(value) as MutableState<T>

    /** A state of the page's clients (app.core's MutableState, which they take). */
    private fun cell(value: Any?): app.core.MutableState = StateFactory.mutableStateOf(value)
}

/**
 * The title player screen of the movies and series routes: Watch or Continue runs the playback
 * loader (PlaybackSourceLoader), whose pick plays here with its title line, the source's player (VideoSourceScreen's pick),
 * the current subtitle cue, and the subtitle, next-episode and close controls. The position goes
 * to the playback analytics (ComposeLambda's progress tick) and the watch history as it plays (throttled)
 * and when the player closes; a failed source gives
 * way to the next one of the title's sources; a finished episode goes on with the next.
 */
internal object TitleScreen {
    private val TEXT = ComposeNode.colorOf(0xFFFFFFFFL)
    private val MUTED = ComposeNode.colorOf(0xFF9AA4B2L)
    private val CUE = ComposeNode.colorOf(0xFFFFF3B0L)
    private val BACKGROUND = ComposeNode.colorOf(0xFF000000L)

    /** Looks up the title's source (the episode from its history for a series) and plays it. */
    fun play(s: MediaBrowseState, item: ContentItem) {
        s.playError.value = false
        s.playLoading.value = true
        s.playNote.value = "preparing_source"
        val loader = PlaybackSourceLoader(true, s.history, item, s.api, s.language, s.playing, s.started, s.playError, s.playLoading, s.genre)
        s.scope.launch { loader.load() }
    }

    fun render(c: Composer, s: MediaBrowseState, link: VideoLink) {
        val item = link.item
        val stream = link.stream
        c.startGroup(-1208151161, item.key + "|" + link.start + "|" + link.end)
        // The subtitles of the playing episode in the interface language and English.
        val subtitles: suspend CoroutineScope.() -> Unit = {
            s.playPosition.value = link.sizeBytes
            s.playDuration.value = 0L
            s.subtitles.value = null
            s.subtitles.value = s.api.querySubtitles(item.key, link.start, link.end, listOf(s.language, "en").distinct())
            s.subtitleTrack.value = 0
        }
        // The playback analytics of this episode, with the cached remote configuration's thresholds.
        val analytics = HomeContent.remember(c) {
            PlaybackAnalytics(c.host.context, RemoteConfig.Source {
                RemoteConfigStore(c.host.context).prefs.getString("config_json", null)?.let { runCatching { RemoteConfig(JSONObject(it)) }.getOrNull() }
            }).also {
                it.eventContext = JSONObject().put("media_key", item.key).put("media_type", item.type.name)
                    .put("season", link.start ?: -1).put("episode", link.end ?: -1).put("source", stream.type)
            }
        } as PlaybackAnalytics
        val tick = ComposeLambda(analytics, LongArray(2), MediaSessionUpdater { _, _, _, position, duration, _ ->
            s.playPosition.value = position
            s.playDuration.value = duration
        }, MediaInfo(item.key, MediaBrowseScreen.nameOf(item, s.language), episodeLabel(s, link)), 5)
        @Suppress("UNCHECKED_CAST")
        Effects.launched(item.key + "|" + link.start + "|" + link.end, subtitles as Function2<*, *, *>, c)
        val column = ComposeNode(ComposeNode.LAYOUT)
        column.policy = MeasurePolicy(MeasurePolicy.COLUMN, 0, 0.0f)
        column.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("background", BACKGROUND).with("testTag", "title_player")
        c.emit(column) {
            HomeContent.row(c, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f)) {
                HomeContent.button(c, s.strings.getString("media_close"), { close(s, link); Unit },
                    EmptyModifier.INSTANCE.with("testTag", "player_close"))
                HomeContent.text(c, MediaBrowseScreen.nameOf(item, s.language) + episodeLabel(s, link), TEXT, 18f, true,
                    EmptyModifier.INSTANCE.with("weight", 1.0f).with("testTag", "player_title"))
                HomeContent.text(c, stream.label, MUTED, 12f, false, EmptyModifier.INSTANCE.with("testTag", "player_source"))
            }
            if (s.playNote.value == "backup_source") {
                HomeContent.text(c, s.strings.getString("backup_source"), MUTED, 12f, false, HomeContent.padded())
            }
            val onProgress = { position: Any?, duration: Any? ->
                tick.invoke(position, duration)
                progress(s, link, position as Long, duration as Long, false)
            }
            // The player host (VideoSourceScreen) picks the source's player: an embed source's page in
            // the web player, which shows the chosen subtitle track's cues itself (sent the bundle), the
            // others in the video player. It fills the space that the controls below leave.
            val embed = stream.type == "cinesrc_web" || stream.type == "web"
            val bundle = StateFactory.mutableStateOf(subtitleBundle(s))
            val lookup = ConfigListener(scope(s), s.searchingLanguage as app.core.MutableState, bundle, s.api, link,
                s.subtitles as app.core.MutableState)
            val host = ComposeNode(ComposeNode.LAYOUT)
            host.policy = MeasurePolicy(MeasurePolicy.BOX, 0, 0.0f)
            host.modifier = EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("weight", 1.0f)
            c.emit(host) {
                VideoSourceScreen(link, stream, s.api, onProgress, { _: Any? -> fallback(s, link) },
                    { duration: Any? -> ended(s, link, duration as Long) }, item.type == ContentType.SERIES,
                    lookup.searching, bundle, lookup.scope, lookup.subtitles, null, "", "", { Unit }, StateFactory.mutableStateOf(false))
                    .invoke(c, 0)
            }
            val cue = currentCue(s)
            if (cue != null && !embed) {
                HomeContent.text(c, cue.text, CUE, 16f, true, HomeContent.padded().with("testTag", "subtitle_cue"))
            }
            if (item.type == ContentType.SERIES) {
                HomeContent.button(c, s.strings.getString("player_next_episode"), { next(s, link); Unit },
                    EmptyModifier.INSTANCE.with("testTag", "player_next"))
            }
            subtitleSheet(c, s, link, lookup)
        }
        c.endGroup()
    }

    /**
     * The subtitle chip and sheet (Utils.TrackSelectionSheet): the tracks found (language and
     * release), off, the timing shift, more languages (their subtitles looked up and added by lookup), and
     * the servers, which go on with the title's next source.
     */
    private fun subtitleSheet(c: Composer, s: MediaBrowseState, link: VideoLink, lookup: ConfigListener) {
        val found = s.subtitles.value?.tracks?.filterIsInstance<TrackCandidate>()
        val tracks = found.orEmpty().mapIndexed { index, track ->
            SubtitleTrack(index.toString(), track.language, LanguageCodes.displayName(track.language), track.releaseName)
        }
        val status = when {
            found == null -> s.strings.getString("preparing_source")
            found.isEmpty() -> s.strings.getString("player_subtitles_none")
            else -> ""
        }
        val active = if (s.subtitleTrack.value in tracks.indices) s.subtitleTrack.value.toString() else ""
        // The wide sheet of a TV (its focus on the first control) has the Servers and Player settings chips.
        Utils.TrackSelectionSheet(s.pickerOpen.value, true, ChannelFilter.isTelevision(c.host.context), tracks, active, status, s.searchingLanguage.value,
            s.subtitleDelay.value, { s.pickerOpen.value = true; Unit }, { s.pickerOpen.value = false; Unit },
            { track: Any? -> s.subtitleTrack.value = (track as SubtitleTrack).id.toInt(); Unit },
            lookup,
            { s.subtitleTrack.value = -1; Unit }, { Unit }, { s.subtitleDelay.value = 0L; Unit },
            { step: Any? -> s.subtitleDelay.value = s.subtitleDelay.value + step as Long; Unit },
            { fallback(s, link); Unit }, { s.pickerOpen.value = false; s.playerSettings.value = true; Unit }, c, 0)
        // Player settings: the settings route's, under the player until closed.
        if (s.playerSettings.value) {
            SettingsScreen.playerSettings(c, ResourceProvider(c.host.context), c.host.context)
            HomeContent.button(c, s.strings.getString("media_close"), { s.playerSettings.value = false; Unit },
                EmptyModifier.INSTANCE.with("testTag", "player_settings_close"))
        }
    }

    /**
     * Looks up the subtitles of one more language for link's episode (ConfigListener's job):
     * searching holds the language meanwhile, and the tracks found join the lookup result in subtitles.
     */
    fun searchLanguage(scope: CoroutineScope, searching: MutableState<Any?>, api: CatalogApi, link: VideoLink,
        subtitles: MutableState<Any?>, language: String) {
        searching.value = language
        scope.launch {
            val more = runCatching { api.querySubtitles(link.item.key, link.start, link.end, listOf(language)) }.getOrNull()
            val found = subtitles.value as SubtitleTrackResult?
            if (more != null) {
                // The answer holds the title's stored tracks too: each track is listed once.
                val key = { t: Any? -> (t as TrackCandidate).let { listOf(it.language, it.provider, it.releaseName) } }
                val shown = found?.tracks.orEmpty().map(key)
                subtitles.value = SubtitleTrackResult(more.status, found?.tracks.orEmpty() + more.tracks.orEmpty().filter { key(it) !in shown },
                    found?.configured == true || more.configured)
            }
            searching.value = ""
        }
    }

    /** The screen's scope under the name the player host's lookups take. */
    private fun scope(s: MediaBrowseState): CoroutineScope2 = object : CoroutineScope2 {
        override val coroutineContext = s.scope.coroutineContext
    }

    /** The chosen track's cue at the played position, shifted by the timing delay; null when none shows. */
    fun currentCue(s: MediaBrowseState): TextCue? {
        val track = s.subtitles.value?.tracks?.getOrNull(s.subtitleTrack.value) as? TrackCandidate ?: return null
        val at = s.playPosition.value - s.subtitleDelay.value
        return track.cues.filterIsInstance<TextCue>().firstOrNull { at >= it.startMs && at < it.endMs }
    }

    /** The chosen track's cues, shifted by the timing delay, as the web player's subtitle bundle (JSON); null when none is chosen. */
    private fun subtitleBundle(s: MediaBrowseState): String? {
        val track = s.subtitles.value?.tracks?.getOrNull(s.subtitleTrack.value) as? TrackCandidate ?: return null
        val cues = org.json.JSONArray()
        track.cues.filterIsInstance<TextCue>().forEach {
            cues.put(JSONObject().put("startMs", it.startMs + s.subtitleDelay.value).put("endMs", it.endMs + s.subtitleDelay.value).put("text", it.text))
        }
        return JSONObject().put("language", track.language).put("label", track.releaseName).put("cues", cues).toString()
    }

    private fun episodeLabel(s: MediaBrowseState, link: VideoLink): String =
        if (link.start == null || link.end == null) "" else "  \u00b7  " + s.strings.getString("media_season") + " " + link.start + " E" + link.end

    private fun progress(s: MediaBrowseState, link: VideoLink, position: Long, duration: Long, force: Boolean) {
        s.playPosition.value = position
        s.playDuration.value = duration
        s.history.saveProgressThrottled(link.item, link.start, link.end, position, duration, force)
    }

    /** The source failed: the next of the title's sources plays, or the player closes with an error when none is left. */
    private fun fallback(s: MediaBrowseState, link: VideoLink) {
        s.scope.launch {
            val sources = s.api.queryTracks(link.item.key, link.start, link.end, s.language).sources
            val index = sources.indexOfFirst { it.url == link.stream.url }
            val next = if (index < 0) null else sources.getOrNull(index + 1)
            if (next == null) {
                s.playing.value = null
                s.playError.value = true
            } else {
                s.playNote.value = "backup_source"
                startPlayback(s.history, link.item, s.playing, s.started, next, link.start, link.end, s.genre)
            }
        }
    }

    /** The stream ended: saved as watched; a series goes on with its next episode, a film closes. */
    private fun ended(s: MediaBrowseState, link: VideoLink, duration: Long) {
        progress(s, link, duration, duration, true)
        if (link.item.type == ContentType.SERIES) play(s, link.item) else s.playing.value = null
    }

    /** Next episode: the current one counts as watched, and the loader picks the one after it. */
    private fun next(s: MediaBrowseState, link: VideoLink) {
        val duration = s.playDuration.value.coerceAtLeast(1L)
        progress(s, link, duration, duration, true)
        play(s, link.item)
    }

    /** Closes the player, saving the position reached. */
    fun close(s: MediaBrowseState, link: VideoLink) {
        if (s.playDuration.value > 0L) {
            progress(s, link, s.playPosition.value, s.playDuration.value, true)
        }
        s.playing.value = null
    }
}

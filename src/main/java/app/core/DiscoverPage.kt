package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Discover routes of the main screen (HomeContent shows it for "discover" and
 * "discover_settings"), on the UI stand-in: the feed of title previews (DiscoverRepository), one
 * card at a time with its preview playing in a Media3 ExoPlayer (a trailer through resolveTrailer
 * as its merged video and audio streams; the next card's preview preloaded as the player's next
 * item), the impression, swipe and progress events, the card's actions (Watch, Continue, Details,
 * Favourite, Share, More: hide title, not interested, already watched), and the settings panel.
 */
object DiscoverPage {
    /** The settings panel's switches: preference key, text key and default (as DiscoverScreen.SettingsPanel). */
    private val SETTINGS = listOf(Triple("personalized", "discover_personalized", true),
        Triple("autoplay", "discover_autoplay", true), Triple("muted", "discover_muted", false),
        Triple("hd_mobile", "discover_hd_mobile", false))
    private val MORE = listOf("hide_title", "not_interested", "already_watched")

    private val TEXT = ComposeNode.colorOf(0xFFFFFFFFL)
    private val MUTED = ComposeNode.colorOf(0xFF9AA4B2L)
    private val ACCENT = ComposeNode.colorOf(0xFFFFC247L)

    @JvmStatic
    fun Render(c: Composer, route: String, context: Context, language: String, onRouteSelected: Function1<Any?, Any?>) {
        c.startGroup(-1621845171, route)
        val s = HomeContent.remember(c) { DiscoverState(context.applicationContext, route == "discover") } as DiscoverState
        if (route == "discover_settings") {
            settings(c, s, onRouteSelected)
        } else {
            feed(c, s, language, onRouteSelected)
        }
        c.endGroup()
    }

    private fun feed(c: Composer, s: DiscoverState, language: String, onRouteSelected: Function1<Any?, Any?>) {
        val cards = s.feed.value?.cards.orEmpty()
        HomeContent.row(c, wide().with("testTag", "discover_top")) {
            HomeContent.text(c, s.strings.getString("discover_for_you"), TEXT, 18f, true, EmptyModifier.INSTANCE.with("weight", 1.0f))
            HomeContent.button(c, s.strings.getString("discover_refresh"), { s.load(false); Unit }, tag("discover_refresh"))
            HomeContent.button(c, s.strings.getString("discover_settings"), { onRouteSelected("discover_settings"); Unit },
                tag("discover_open_settings"))
        }
        if (s.message.value.isNotBlank()) {
            HomeContent.text(c, s.message.value, ACCENT, 14f, false, HomeContent.padded().with("testTag", "discover_message"))
        }
        val item = cards.getOrNull(s.index.value)
        if (item == null) {
            HomeContent.text(c, s.strings.getString(if (s.loading.value) "discover_loading" else "discover_empty"), MUTED, 14f,
                false, HomeContent.padded().with("testTag", "discover_state"))
            return
        }
        val surface = ComposeNode(ComposeNode.VIEW)
        surface.view = s.view
        surface.modifier = wide().with("height", 220.0f).with("focusable", true)
            .with("onKeyEvent", { event: Any? -> s.key(event as KeyEvent) }).with("testTag", "discover_player")
        c.emit(surface)
        HomeContent.text(c, (s.index.value + 1).toString() + " / " + cards.size + "  " + item.reason + "  " +
            (s.played.value / 1000).toString() + " s", MUTED, 12f, false, HomeContent.padded().with("testTag", "discover_progress"))
        HomeContent.text(c, MediaBrowseScreen.nameOf(item.content, language), TEXT, 22f, true,
            HomeContent.padded().with("testTag", "discover_title"))
        if (s.details.value) {
            val facts = listOfNotNull(item.content.year?.toString(), item.content.genres.joinToString(", ").ifBlank { null })
            HomeContent.text(c, (facts + item.content.overview).joinToString("  \u00b7  "), MUTED, 14f, false,
                HomeContent.padded().with("testTag", "discover_details_text"))
        }
        HomeContent.row(c, wide().with("testTag", "discover_actions")) {
            val resume = s.history.findIncomplete(item.content) != null
            HomeContent.button(c, "\u25b6 " + s.strings.getString(if (resume) "discover_continue" else "discover_watch"),
                { s.watch(item, onRouteSelected); Unit }, tag("discover_watch"))
            HomeContent.button(c, s.strings.getString("discover_details"), { s.toggleDetails(item); Unit }, tag("discover_details"))
            s.favoriteVersion.value
            val favourite = s.favorites.containsKey(item.content.type, item.content.key)
            HomeContent.button(c, (if (favourite) "\u2665 " else "\u2661 ") + s.strings.getString("favorites"),
                { s.toggleFavorite(item); Unit }, tag("discover_favorite"))
            HomeContent.button(c, s.strings.getString("discover_share"), { s.share(item); Unit }, tag("discover_share"))
            HomeContent.button(c, s.strings.getString("discover_more"), { s.more.value = !s.more.value; Unit }, tag("discover_more"))
        }
        if (s.more.value) {
            HomeContent.row(c, wide().with("testTag", "discover_more_menu")) {
                for (event in MORE) {
                    HomeContent.button(c, s.strings.getString("discover_$event"), { s.hide(item, event); Unit }, tag("discover_$event"))
                }
            }
        }
        HomeContent.row(c, wide().with("testTag", "discover_pager")) {
            HomeContent.button(c, "\u25b2", { s.swipe(-1); Unit }, tag("discover_previous"))
            HomeContent.button(c, "\u25bc", { s.swipe(1); Unit }, tag("discover_next"))
        }
    }

    private fun settings(c: Composer, s: DiscoverState, onRouteSelected: Function1<Any?, Any?>) {
        HomeContent.text(c, s.strings.getString("discover_settings"), TEXT, 18f, true, HomeContent.padded())
        HomeContent.text(c, s.strings.getString("discover_privacy"), MUTED, 13f, false, HomeContent.padded())
        s.settingsVersion.value
        for ((key, label, default) in SETTINGS) {
            val on = s.repo.prefs.getBoolean(key, default)
            HomeContent.button(c, (if (on) "\u2611 " else "\u2610 ") + s.strings.getString(label),
                { s.setSetting(key, !on); Unit }, tag("discover_setting_$key"))
        }
        HomeContent.button(c, s.strings.getString("discover_reset"), { s.reset(); Unit }, tag("discover_reset"))
        HomeContent.button(c, s.strings.getString("discover_clear"), { s.clear(); Unit }, tag("discover_clear"))
        if (s.message.value.isNotBlank()) {
            HomeContent.text(c, s.message.value, ACCENT, 14f, false, HomeContent.padded().with("testTag", "discover_message"))
        }
        HomeContent.button(c, s.strings.getString("discover_done"), { onRouteSelected("discover"); Unit }, tag("discover_done"))
    }

    private fun wide(): Modifier = EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f)

    private fun tag(tag: String): Modifier = EmptyModifier.INSTANCE.with("padding", floatArrayOf(4f, 4f, 4f, 4f)).with("testTag", tag)
}

/**
 * One visit of Discover: the repository, the feed and the shown card, the preview player and the
 * events it records. Leaving the composition releases the player and sends the queued events.
 */
@Suppress("UNCHECKED_CAST")
internal class DiscoverState(val context: Context, private val showsFeed: Boolean) : RememberedEffect, Player.Listener {
    val repo = DiscoverRepository(context)
    val strings = ResourceProvider(context)
    val history = WatchHistoryStore(context)
    val favorites = FavoritesChecker(context)
    val sessionId = UUID.randomUUID().toString()
    val tv = ChannelFilter.isTelevision(context)
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    val view = PlayerView(context)
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val feed = state(repo.loadFeed())
    val index = state(repo.getSavedIndex().coerceIn(0, (feed.value?.cards?.size ?: 1).coerceAtLeast(1) - 1))
    val loading = state(false)
    val message = state("")
    val details = state(false)
    val more = state(false)
    val played = state(0L)
    val favoriteVersion = state(0)
    val settingsVersion = state(0)

    /** The titles this visit has shown or hidden, sent as the feed's avoid list. */
    private val avoid = LinkedHashSet<String>()
    private var playback: Job? = null

    init {
        view.player = player
        player.addListener(this)
    }

    override fun onRemembered() {
        if (!showsFeed) return
        if (feed.value?.cards.isNullOrEmpty()) load(false) else show(index.value)
    }

    override fun onForgotten() {
        scope.cancel()
        player.release()
        // The next visit starts again at this card (DiscoverRepository's cached window).
        feed.value?.takeIf { showsFeed }?.let { repo.saveFeed(it, index.value) }
        CoroutineScope(Dispatchers.IO).launch { runCatching { repo.fetchAndStoreEvents(0) } }
    }

    /** Loads a feed page: a fresh feed, or with more the next page after the cards already held. */
    fun load(more: Boolean) {
        loading.value = true
        message.value = ""
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repo.registerIfNeeded()
                    // The preference seeds go out once, before the first feed (FeedUrlLoader).
                    if (!repo.prefs.getBoolean("seeded", false)) {
                        repo.fetchAndStoreEvents(2)
                        repo.prefs.edit().putBoolean("seeded", true).apply()
                    }
                }
                val held = if (more) feed.value?.cards.orEmpty() as List<FeedItem> else emptyList()
                val keys = avoid + held.map { it.content.key }
                val page = repo.fetchFeed("", sessionId, tv, "", more, keys.toList()) ?: return@launch
                val cards = ArrayList<FeedItem>(held)
                (page.cards as List<FeedItem>).filterTo(cards) { card -> cards.none { it.content.key == card.content.key } }
                feed.value = DiscoverFeed.`copy$default`(page, cards, null, 8)
                if (!more) show(0)
            } catch (e: Exception) {
                message.value = strings.getString("discover_retry")
            } finally {
                loading.value = false
            }
        }
    }

    /** Moves by step cards (swipe_next, swipe_previous), loading the next page near the end. */
    fun swipe(step: Int) {
        val cards = feed.value?.cards.orEmpty() as List<FeedItem>
        val target = index.value + step
        if (target !in cards.indices) return
        record(if (step > 0) "swipe_next" else "swipe_previous", cards[index.value])
        show(target)
        if (target >= cards.size - 2 && feed.value?.nextCursor.orEmpty().isNotBlank() && !loading.value) load(true)
    }

    /** Shows card i: its impression, then its preview playing with the next card's preloaded. */
    fun show(i: Int) {
        val cards = feed.value?.cards.orEmpty() as List<FeedItem>
        val item = cards.getOrNull(i) ?: return
        index.value = i
        details.value = false
        more.value = false
        played.value = 0L
        item.content.key.let(avoid::add)
        record("preview_impression", item)
        playback?.cancel()
        playback = scope.launch {
            val preview = item.previews.firstOrNull() ?: return@launch
            val current = try {
                source(preview, true)
            } catch (e: Exception) {
                source(preview, false)
            }
            val next = cards.getOrNull(i + 1)?.previews?.firstOrNull()?.let { source(it, false) }
            player.setMediaSources(listOfNotNull(current, next))
            player.volume = if (repo.prefs.getBoolean("muted", false)) 0f else 1f
            player.prepare()
            player.playWhenReady = repo.prefs.getBoolean("autoplay", true)
            track(item, preview)
        }
    }

    /**
     * The preview's media: with trailer, its trailer when the feed's config allows trailers (the
     * resolved video and audio streams, merged, fetched with the resolved headers), else the
     * preview stream for the screen and network (DiscoverScreen.previewUrl's rule).
     */
    private suspend fun source(preview: FeedPreview, trailer: Boolean): MediaSource {
        val lowData = repo.isMetered() && !repo.prefs.getBoolean("hd_mobile", false)
        val trailers = feed.value?.config?.optJSONObject("trailers")?.optBoolean("enabled") == true
        if (trailer && trailers && preview.youtubeId.isNotBlank()) {
            val resolved = resolveTrailer(preview.youtubeId, context, false, lowData)!!
            val http = DefaultHttpDataSource.Factory().setDefaultRequestProperties(resolved.headers)
            val factory = ProgressiveMediaSource.Factory(http)
            return MergingMediaSource(factory.createMediaSource(MediaItem.fromUri(resolved.primaryUrl)),
                factory.createMediaSource(MediaItem.fromUri(resolved.secondaryUrl)))
        }
        val url = when {
            tv -> preview.tvUrl
            lowData && preview.lowUrl.isNotBlank() -> preview.lowUrl
            else -> preview.mobileUrl
        }
        return DefaultMediaSourceFactory(context).createMediaSource(MediaItem.Builder().setUri(Uri.parse(url))
            .setMediaId(preview.id).build())
    }

    /** Counts played time in 250 ms ticks and reports preview_2s, preview_5s and preview_25/50/75 once each. */
    private suspend fun track(item: FeedItem, preview: FeedPreview) {
        val reported = HashSet<String>()
        while (true) {
            delay(250L)
            if (!player.isPlaying || player.currentMediaItemIndex != 0) continue
            played.value += 250L
            val marks = linkedMapOf("preview_2s" to 2000L, "preview_5s" to 5000L)
            if (player.duration > 0L) {
                for (pct in listOf(25, 50, 75)) marks["preview_$pct"] = pct * player.duration / 100L
            }
            for ((name, ms) in marks) {
                if (played.value >= ms && reported.add(name)) record(name, item, preview.id)
            }
        }
    }

    /** The preview's remote keys (PlayerKeyHandler's job): up and down move by a card, OK pauses or plays. */
    fun key(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_UP) return false
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> swipe(-1)
            KeyEvent.KEYCODE_DPAD_DOWN -> swipe(1)
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> player.playWhenReady = !player.playWhenReady
            else -> return false
        }
        return true
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val item = (feed.value?.cards.orEmpty() as List<FeedItem>).getOrNull(index.value) ?: return
        if (isPlaying && played.value == 0L) record("preview_start", item)
    }

    fun record(event: String, item: FeedItem, previewId: String = item.previews.firstOrNull()?.id.orEmpty()) {
        repo.recordEvent(event, sessionId, item, previewId, played.value)
    }

    /** Watch and Continue: the title plays in its route (from its history's position for Continue). */
    fun watch(item: FeedItem, onRouteSelected: Function1<Any?, Any?>) {
        record("watch", item)
        MediaBrowseScreen.playPending = true
        MediaBrowseScreen.pendingPanel.value = item.content
        onRouteSelected(if (item.content.type == ContentType.SERIES) "series" else "movies")
    }

    fun toggleDetails(item: FeedItem) {
        details.value = !details.value
        if (details.value) record("details", item)
    }

    fun toggleFavorite(item: FeedItem) {
        favorites.toggleFavorite(item.content)
        favoriteVersion.value += 1
        record(if (favorites.containsKey(item.content.type, item.content.key)) "favorite" else "unfavorite", item)
    }

    fun share(item: FeedItem) {
        record("share", item)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.shareUrl)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The More actions: the title leaves the feed, stays avoided, and the event is sent at once. */
    fun hide(item: FeedItem, event: String) {
        record(event, item)
        avoid.add(item.content.key)
        val cards = (feed.value?.cards.orEmpty() as List<FeedItem>).filter { it.content.key != item.content.key }
        feed.value = DiscoverFeed.`copy$default`(feed.value!!, ArrayList(cards), null, 8)
        message.value = strings.getString("discover_hidden")
        scope.launch { withContext(Dispatchers.IO) { runCatching { repo.fetchAndStoreEvents(0) } } }
        if (cards.isEmpty()) load(false) else show(index.value.coerceAtMost(cards.size - 1))
    }

    /** A settings switch; personalisation changes are sent to /preferences. */
    fun setSetting(key: String, on: Boolean) {
        repo.prefs.edit().putBoolean(key, on).apply()
        settingsVersion.value += 1
        player.volume = if (repo.prefs.getBoolean("muted", false)) 0f else 1f
        if (key == "personalized") {
            scope.launch { withContext(Dispatchers.IO) { runCatching { repo.fetchAndStoreEvents(2) } } }
        }
    }

    /** Reset: a new identity for Discover (the history of events and seeds starts over). */
    fun reset() {
        repo.prefs.edit().remove("token").remove("events").remove("seeded").remove("feed").remove("index").apply()
        feed.value = null
        avoid.clear()
        message.value = strings.getString("discover_reset_done")
    }

    /** Clear: the cached feed and the queued events. */
    fun clear() {
        repo.prefs.edit().remove("feed").remove("index").remove("currentContentId").remove("events").apply()
        feed.value = null
        message.value = strings.getString("discover_cleared")
    }

    private fun <T> state(value: T): MutableState<T> = StateFactory.mutableStateOf(value) as MutableState<T>
}

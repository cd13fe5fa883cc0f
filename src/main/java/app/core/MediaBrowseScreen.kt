package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The movies and series routes of the main screen (HomeContent shows it for "movies" and
 * "series"), on the UI stand-in: a title search over movies and series (SearchLoader), the random
 * pick (PickSearchTask), the home rows (HomeDataLoader.trendingLoad), the catalog of the route's
 * type with its filter chips, title filter and load-more paging (LoadMoreTitles), and the title
 * panel of a chosen title, with a series' seasons and a season's episodes.
 */
object MediaBrowseScreen {
    /** Catalog sections, country (catalog language) and era filters: value to text key. */
    private val SECTIONS = listOf("all" to "media_section_all", "trending" to "media_section_trending",
        "popular" to "media_section_popular", "new" to "media_section_new")
    private val COUNTRIES = listOf("all" to "media_country_all", "en" to "media_country_en", "ar" to "media_country_ar",
        "ko" to "media_country_ko", "ja" to "media_country_ja", "tr" to "media_country_tr", "zh" to "media_country_zh")
    private val ERAS = listOf("all" to "media_era_all", "2020s" to "media_era_2020s", "2010s" to "media_era_2010s",
        "2000s" to "media_era_2000s", "classic" to "media_era_classic")
    /** The anime, kdrama and cdrama sub-genres (sent as animeGenre). */
    private val SUB_GENRES = listOf("action", "romance", "comedy", "fantasy")

    private val TEXT = ComposeNode.colorOf(0xFFFFFFFFL)
    private val MUTED = ComposeNode.colorOf(0xFF9AA4B2L)
    private val ACCENT = ComposeNode.colorOf(0xFFFFC247L)
    private val ERROR = ComposeNode.colorOf(0xFFFF6B6BL)
    private val CARD = ComposeNode.colorOf(0xFF161B22L)

    /** The title a link opened (HomeDataLoader.deepLinkLoad's pendingMovieRightPanel): its route shows its panel. */
    @JvmField
    val pendingPanel: MutableState<ContentItem?> = StateFactory.mutableStateOf(null) as MutableState<ContentItem?>

    /** Set with pendingPanel when the title is to play as its panel opens (Discover's Watch and Continue). */
    @JvmField
    var playPending = false

    /**
     * The route's content: route is "movies" or "series"; language is the interface language; a title
     * plays through onPlaybackRequest (the main screen's BreakInvoker), after the break before playback.
     */
    @JvmStatic
    fun Render(c: Composer, route: String, context: Context, language: String, onPlaybackRequest: Function1<Any?, Any?>) {
        val type = if (route == "series") ContentType.SERIES else ContentType.MOVIE
        c.startGroup(-1208151153, route + ":" + language)
        val s = HomeContent.remember(c) { MediaBrowseState(context.applicationContext, type, language) } as MediaBrowseState
        s.playbackRequest = onPlaybackRequest
        val linked = pendingPanel.value
        if (linked != null && linked.type == type) {
            c.afterPass {
                s.selected.value = linked
                pendingPanel.value = null
                if (playPending) s.requestPlay(linked)
                playPending = false
            }
        }
        load(c, s)
        val link = s.playing.value as? VideoLink
        KeyNavigation.Render(link != null || s.selected.value != null, {
            if (link != null) TitleScreen.close(s, link) else s.selected.value = null
            Unit
        }, c, 0)
        val item = s.selected.value
        if (link != null) {
            TitleScreen.render(c, s, link)
        } else if (item != null) {
            panel(c, s, item)
        } else {
            browse(c, s)
        }
        c.endGroup()
    }

    // ---- loads ------------------------------------------------------------------------------

    /** The loads, each restarted when what it depends on changes (Compose's LaunchedEffect). */
    private fun load(c: Composer, s: MediaBrowseState) {
        launched(c, "home") {
            trendingLoad(s.api, s.homeCache, s.trendingMovies, s.trendingSeries, s.popularMovies, s.popularSeries,
                s.marvelMovies)(this)
        }
        val filters = listOf(s.section.value, s.country.value, s.era.value, s.genre.value, s.animeGenre.value,
            s.catalogQuery.value, s.pageRequest.value, s.retries.value)
        launched(c, filters) { s.catalog.run(this) }
        launched(c, listOf(s.searchQuery.value, s.searchPageRequest.value)) { s.search.run() }
        val key = s.selected.value?.takeIf { it.type == ContentType.SERIES }?.key
        launched(c, key) {
            s.seasons.value = null
            s.season.value = null
            s.episodes.value = null
            if (key != null) {
                val seasons = withContext(Dispatchers.IO) { s.api.fetchMediaInfo(key, s.language) }
                s.seasons.value = seasons
                val saved = s.navigation.savedSeason(key)
                s.season.value = seasons.firstOrNull { it.number == saved }?.number
                    ?: seasons.firstOrNull { it.number > 0 }?.number ?: seasons.firstOrNull()?.number
            }
        }
        val season = s.season.value
        // Runs again once the seasons arrive: a series without seasons then has no episodes.
        launched(c, listOf(key, season, s.seasons.value != null)) {
            if (key != null && season != null) {
                s.episodes.value = s.api.fetchEpisodes(key, season, s.language)
            } else if (s.seasons.value != null) {
                s.episodes.value = emptyList()
            }
        }
    }

    private fun launched(c: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) {
        @Suppress("UNCHECKED_CAST")
        Effects.launched(key, block as Function2<*, *, *>, c)
    }

    // ---- browsing ---------------------------------------------------------------------------

    private fun browse(c: Composer, s: MediaBrowseState) {
        val list = ComposeNode(ComposeNode.LIST)
        list.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("testTag", "media_browse")
        c.emit(list) {
            HomeContent.row(c, wide().with("testTag", "media_top")) {
                HomeContent.field(c, s.searchQuery.value, s.strings.getString("media_search_hint"), { text: Any? ->
                    s.searchQuery.value = text.toString()
                    s.searchPaging.value = 1
                    s.searchPageRequest.value = 1
                    Unit
                }, EmptyModifier.INSTANCE.with("weight", 1.0f).with("testTag", "media_search"))
                HomeContent.button(c, s.strings.getString("media_random_pick"), { pick(s); Unit },
                    EmptyModifier.INSTANCE.with("testTag", "media_random"))
            }
            if (s.pickLoading.value) {
                HomeContent.text(c, s.strings.getString("media_picking"), MUTED, 13f, false, HomeContent.padded())
            }
            if (s.pickError.value.isNotBlank()) {
                HomeContent.text(c, s.pickError.value, ERROR, 13f, false,
                    HomeContent.padded().with("testTag", "media_pick_error"))
            }
            if (s.searchQuery.value.isNotBlank()) {
                searchResults(c, s)
            } else {
                homeRows(c, s)
                catalog(c, s)
            }
        }
    }

    /** The title search's results (SearchLoader: movies and series, page by page). */
    private fun searchResults(c: Composer, s: MediaBrowseState) {
        HomeContent.text(c, s.strings.getString("media_search_results"), TEXT, 18f, true, HomeContent.padded())
        if (s.searchMessage.value.isNotBlank()) {
            HomeContent.text(c, s.searchMessage.value, MUTED, 14f, false,
                HomeContent.padded().with("testTag", "media_search_message"))
        }
        grid(c, s, s.searchResults.value, "media_search_grid")
        if (s.searchLoading.value) {
            ScreenContentLambda(s.strings, 6).invoke(SlotScope.INSTANCE, c, 0)
        } else if (s.searchHasMore.value) {
            HomeContent.button(c, s.strings.getString("media_more_results"), {
                s.searchPaging.value = s.searchPaging.value + 1
                s.searchPageRequest.value = s.searchPaging.value
                Unit
            }, EmptyModifier.INSTANCE.with("testTag", "media_more_results"))
        }
    }

    /** The home rows of the route's type (trending and popular, and Marvel for movies). */
    private fun homeRows(c: Composer, s: MediaBrowseState) {
        val rows = MediaHomeRefreshState(
            s.trendingMovies.value.orEmpty(), s.trendingSeries.value.orEmpty(), s.popularMovies.value.orEmpty(),
            s.popularSeries.value.orEmpty(), s.marvelMovies.value.orEmpty(),
        )
        val shown = if (s.type == ContentType.MOVIE) {
            listOf("media_trending_movies" to rows.trendingMovies, "media_popular_movies" to rows.popularMovies,
                "media_marvel_movies" to rows.marvelMovies)
        } else {
            listOf("media_trending_series" to rows.trendingSeries, "media_popular_series" to rows.popularSeries)
        }
        // Continue watching: the route's titles in progress in the watch history, newest first.
        val resumed = s.history.getInProgress().filterIsInstance<PlaybackProgress>()
            .filter { it.item.type == s.type && !WatchHistoryStore.isCompleted(it) }
        if (resumed.isNotEmpty()) {
            HomeContent.text(c, s.strings.getString("media_continue_watching"), TEXT, 16f, true, HomeContent.padded())
            HomeContent.row(c, wide().with("testTag", "media_continue_row")) {
                for (progress in resumed) {
                    val label = nameOf(progress.item, s.language) + episodeOf(progress) + " · " +
                        (progress.progressFraction() * 100).toInt() + "%"
                    HomeContent.button(c, label, { s.selected.value = progress.item; Unit },
                        EmptyModifier.INSTANCE.with("width", 160.0f).with("testTag", "continue_" + progress.item.key))
                }
            }
        }
        // The favourites row: the route's favourite titles, the latest first.
        val favorites = s.favorites.value.filterIsInstance<ContentItem>()
        if (favorites.isNotEmpty()) {
            HomeContent.text(c, s.strings.getString("home_favorites"), TEXT, 16f, true, HomeContent.padded())
            HomeContent.row(c, wide().with("testTag", "media_favorites_row")) {
                for (item in favorites) {
                    tile(c, s, item, EmptyModifier.INSTANCE.with("width", 160.0f))
                }
            }
        }
        for ((key, items) in shown) {
            if (items.isEmpty()) continue
            HomeContent.text(c, s.strings.getString(key), TEXT, 16f, true, HomeContent.padded())
            HomeContent.row(c, wide().with("testTag", key)) {
                for (item in items) {
                    tile(c, s, item, EmptyModifier.INSTANCE.with("width", 160.0f))
                }
            }
        }
    }

    /** The catalog of the route's type: filter chips, title filter, the pages loaded so far and load more. */
    private fun catalog(c: Composer, s: MediaBrowseState) {
        HomeContent.text(c, s.strings.getString(if (s.type == ContentType.MOVIE) "media_all_movies" else "media_all_series"),
            TEXT, 18f, true, HomeContent.padded())
        chips(c, s, "section", SECTIONS, s.section)
        chips(c, s, "country", COUNTRIES, s.country)
        chips(c, s, "era", ERAS, s.era)
        // The genre chips: every category for series, anime alone for movies (ComposeLambda's case 4).
        HomeContent.row(c, wide().with("testTag", "chips_genre")) {
            DiscoverOverlay.filterChip(0, 4, s.strings.getString("media_genre_all"), { setGenre(s, ""); Unit }, c,
                null, s.genre.value.isBlank())
            for (category in DiscoverOverlay.categories) {
                if (s.type == ContentType.SERIES || category.id == "anime") {
                    DiscoverOverlay.filterChip(0, 4, s.strings.getString(category.labelKey), { setGenre(s, category.id); Unit },
                        c, EmptyModifier.INSTANCE.with("testTag", "genre_" + category.id), s.genre.value == category.id)
                }
            }
        }
        if (s.genre.value in listOf("anime", "kdrama", "cdrama")) {
            HomeContent.row(c, wide().with("testTag", "chips_sub_genre")) {
                DiscoverOverlay.filterChip(0, 4, s.strings.getString("media_genre_all"), { setSubGenre(s, ""); Unit }, c,
                    null, s.animeGenre.value.isBlank())
                for (sub in SUB_GENRES) {
                    DiscoverOverlay.filterChip(0, 4, s.strings.getString("media_sub_genre_" + sub), { setSubGenre(s, sub); Unit },
                        c, EmptyModifier.INSTANCE.with("testTag", "sub_genre_" + sub), s.animeGenre.value == sub)
                }
            }
        }
        HomeContent.field(c, s.catalogQuery.value, s.strings.getString("media_filter_hint"), { text: Any? ->
            s.catalogQuery.value = text.toString()
            restart(s)
            Unit
        }, wide().with("testTag", "catalog_query"))
        if (s.catalogMessage.value.isNotBlank()) {
            HomeContent.text(c, s.catalogMessage.value, if (s.failed.value) ERROR else MUTED, 14f, false,
                HomeContent.padded().with("testTag", "catalog_message"))
        }
        grid(c, s, s.titles.value.filterIsInstance<ContentItem>(), "catalog_grid")
        if (s.refreshing.value) {
            ScreenContentLambda(s.strings, 3).invoke(SlotScope.INSTANCE, c, 0)
        } else if (s.failed.value) {
            // The retry runs the same page again (LoadMoreTitles left its state as it was).
            buttonWith(c, "catalog_retry", { s.retries.value = s.retries.value + 1; Unit }) {
                ScreenContentLambda(s.strings, 4).invoke(SlotScope.INSTANCE, c, 0)
            }
        } else if (s.canLoadMore.value) {
            HomeContent.button(c, s.strings.getString("media_load_more"), {
                s.paging.value = s.paging.value + 1
                s.pageRequest.value = s.paging.value
                Unit
            }, EmptyModifier.INSTANCE.with("testTag", "catalog_load_more"))
        }
    }

    private fun chips(c: Composer, s: MediaBrowseState, name: String, values: List<Pair<String, String>>,
        state: MutableState<String?>) {
        HomeContent.row(c, wide().with("testTag", "chips_$name")) {
            for ((value, key) in values) {
                DiscoverOverlay.filterChip(0, 4, s.strings.getString(key), { state.value = value; restart(s); Unit }, c,
                    EmptyModifier.INSTANCE.with("testTag", name + "_" + value), state.value == value)
            }
        }
    }

    private fun setGenre(s: MediaBrowseState, genre: String) {
        s.genre.value = genre
        s.animeGenre.value = ""
        restart(s)
    }

    private fun setSubGenre(s: MediaBrowseState, sub: String) {
        s.animeGenre.value = sub
        restart(s)
    }

    /** New filters start again at page 1. */
    private fun restart(s: MediaBrowseState) {
        s.paging.value = 1
        s.pageRequest.value = 1
    }

    /** Asks for a random title of the route's type within the catalog's country and genre filters. */
    private fun pick(s: MediaBrowseState) {
        val token = "pick:" + System.nanoTime()
        s.pickToken.value = token
        s.pickError.value = ""
        s.pickLoading.value = true
        @Suppress("UNCHECKED_CAST")
        val task = PickSearchTask(s.api, s.type, token, s.country as MutableState<String>, s.genre, s.animeGenre, s.pickExtra,
            s.pickHistory, s.pickToken, s.selected, s.pickError, s.pickLoading)
        s.scope.launch { task() }
    }

    private fun grid(c: Composer, s: MediaBrowseState, items: List<ContentItem>, tag: String) {
        val grid = ComposeNode(ComposeNode.GRID)
        grid.columns = 4
        grid.modifier = wide().with("testTag", tag)
        c.emit(grid) {
            for (item in items) {
                c.startMovableGroup(-1208151154, item.key)
                tile(c, s, item, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f))
                c.endMovableGroup()
            }
        }
    }

    /** A title's tile: its name and year; it opens the title panel. */
    private fun tile(c: Composer, s: MediaBrowseState, item: ContentItem, modifier: Modifier) {
        val label = nameOf(item, s.language) + (item.year?.let { " ($it)" } ?: "")
        HomeContent.button(c, label, { s.selected.value = item; Unit },
            modifier.with("padding", floatArrayOf(4f, 4f, 4f, 4f)).with("testTag", "title_" + item.key))
    }

    // ---- the title panel --------------------------------------------------------------------

    /**
     * The title panel (the sections AdsOverlayLambda's case 0 lists): the title's header, for a
     * series its seasons and the chosen season's episodes (or the checking / no-episodes line),
     * and the source note.
     */
    private fun panel(c: Composer, s: MediaBrowseState, item: ContentItem) {
        val list = ComposeNode(ComposeNode.LIST)
        list.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("background", CARD).with("testTag", "media_panel")
        c.emit(list) {
            HomeContent.row(c, wide().with("testTag", "media_panel_top")) {
                HomeContent.button(c, s.strings.getString("media_close"), { s.selected.value = null; Unit },
                    EmptyModifier.INSTANCE.with("testTag", "media_close"))
                HomeContent.text(c, nameOf(item, s.language), TEXT, 22f, true,
                    EmptyModifier.INSTANCE.with("weight", 1.0f).with("testTag", "media_panel_title"))
                // The heart: adds the title to its type's favourites or takes it out.
                val favorite = s.favorites.value.any { (it as ContentItem).key == item.key }
                HomeContent.button(c, (if (favorite) "\u2665 " else "\u2661 ") + s.strings.getString("favorites"), {
                    ToggleFavoriteLambda(s.favoriteStore, s.favorites as app.core.MutableState,
                        s.favoriteToggled as app.core.MutableState, 0).invoke(item); Unit
                }, EmptyModifier.INSTANCE.with("testTag", "media_favorite"))
            }
            val facts = listOfNotNull(item.year?.toString(), item.genres.joinToString(", ").ifBlank { null },
                if (item.rating > 0) "\u2605 " + item.rating else null)
            HomeContent.text(c, facts.joinToString("  \u00b7  "), ACCENT, 14f, false, HomeContent.padded().with("testTag", "media_facts"))
            if (item.overview.isNotBlank()) {
                HomeContent.text(c, item.overview, TEXT, 14f, false, HomeContent.padded().with("testTag", "media_overview"))
            }
            watch(c, s, item)
            if (item.type == ContentType.MOVIE) {
                download(c, s, item, null, null)
            }
            if (item.type == ContentType.SERIES) {
                seasons(c, s, item)
            }
            ScreenContentLambda(s.strings, 2).invoke(SlotScope.INSTANCE, c, 0)
        }
    }

    /** Watch, or Continue with the unfinished episode saved in the watch history; the loader's progress or failure. */
    private fun watch(c: Composer, s: MediaBrowseState, item: ContentItem) {
        val resume = s.history.findIncomplete(item)
        val label = if (resume == null) s.strings.getString("access_prompt_watch_free")
            else s.strings.getString("access_prompt_continue") + episodeOf(resume)
        HomeContent.button(c, label, { s.requestPlay(item); Unit }, HomeContent.padded().with("testTag", "media_watch"))
        if (s.playLoading.value == true) {
            HomeContent.text(c, s.strings.getString("preparing_source"), MUTED, 13f, false, HomeContent.padded())
        } else if (s.playError.value == true) {
            HomeContent.text(c, s.strings.getString("player_failed"), ERROR, 13f, false, HomeContent.padded().with("testTag", "media_play_error"))
        }
    }

    /**
     * Download (PremiumDownloadAction variant 0, premium only) of a film or one episode with the title's
     * first source; its message, and the download's state that DownloadWatcher keeps reading. A
     * finished copy plays offline (its offline_download: source, as SwitchTask's case 17 makes it);
     * a download in the index can be removed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun download(c: Composer, s: MediaBrowseState, item: ContentItem, season: Int?, episode: Int?) {
        val key = item.key + "|" + season + "|" + episode
        c.startGroup(-1208151156, key)
        val message = HomeContent.remember(c) { StateFactory.mutableStateOf(null) } as app.core.MutableState
        val busy = HomeContent.remember(c) { StateFactory.mutableStateOf(false) } as app.core.MutableState
        val status = HomeContent.remember(c) { StateFactory.mutableStateOf(null) } as app.core.MutableState
        val scope = CompositionScope.remember(c)
        val context = c.host.context
        launched(c, key) {
            // Fails before the official install check's pass (the download manager makes it): no state then.
            runCatching { DownloadWatcher(0, context, item, season, episode, status as MutableState<DownloadStatus>).run() }
        }
        val entitlement = EntitlementStore(context).getEntitlement(System.currentTimeMillis())
        val paid = entitlement.source in listOf(EntitlementSource.PLAY_SUBSCRIPTION, EntitlementSource.WEB_SUBSCRIPTION,
            EntitlementSource.ACTIVATION_KEY)
        if (busy.value != true) {
            HomeContent.button(c, s.strings.getString("download"), {
                s.scope.launch {
                    val stream = runCatching { s.api.queryTracks(item.key, season, episode, s.language).sources.firstOrNull() }.getOrNull()
                    if (stream == null) {
                        message.value = "download_failed"
                    } else {
                        val source = MediaRequest(stream.id, stream.type, stream.url, stream.label, stream.quality,
                            stream.subtitle.orEmpty(), stream.headers as Map<String, String>)
                        PremiumDownloadAction(source, PurchaseOrder(paid, null), context, item, season, episode, message, busy,
                            scope, status).invoke()
                    }
                }
                Unit
            }, HomeContent.padded().with("testTag", "download_" + key))
        }
        (message.value as String?)?.let {
            HomeContent.text(c, s.strings.getString(it), MUTED, 13f, false, HomeContent.padded().with("testTag", "download_message"))
        }
        val state = status.value as DownloadStatus?
        if (state != null && state.status != DownloadState.NOT_DOWNLOADED) {
            HomeContent.text(c, s.strings.getString("download_state_" + state.status.name.lowercase()) + " " + state.progress.toInt() + "%",
                ACCENT, 13f, false, HomeContent.padded().with("testTag", "download_state"))
        }
        if (state?.status == DownloadState.COMPLETED) {
            HomeContent.button(c, s.strings.getString("download_play_offline"), {
                val source = state.source!!
                startPlayback(s.history, item, s.playing, s.started, PlaybackStream(source.id, "offline_download:" + state.id,
                    source.url, source.label, source.quality, false, source.subtitle, source.headers, 0L), season, episode, s.genre)
                Unit
            }, HomeContent.padded().with("testTag", "download_play"))
        }
        if (state != null && state.status != DownloadState.NOT_DOWNLOADED && state.status != DownloadState.REMOVING) {
            HomeContent.button(c, s.strings.getString("remove"), {
                DownloadValidator.removeDownload(context, item.identityKey, season, episode)
                Unit
            }, HomeContent.padded().with("testTag", "download_remove"))
        }
        c.endGroup()
    }

    /** " S3 E5" for a saved episode, "" for a film. */
    private fun episodeOf(progress: PlaybackProgress): String =
        if (progress.season == null || progress.episode == null) "" else " S" + progress.season + " E" + progress.episode

    private fun seasons(c: Composer, s: MediaBrowseState, item: ContentItem) {
        val seasons = s.seasons.value
        if (seasons == null) {
            HomeContent.text(c, s.strings.getString("media_checking_playback"), MUTED, 11f, false, HomeContent.padded())
            return
        }
        if (seasons.isNotEmpty()) {
            HomeContent.text(c, s.strings.getString("media_seasons"), TEXT, 16f, true, HomeContent.padded())
            HomeContent.row(c, wide().with("testTag", "media_seasons")) {
                for (season in seasons) {
                    val label = season.name.ifBlank { s.strings.getString("media_season") + " " + season.number } +
                        " (" + season.episodeCount + ")"
                    DiscoverOverlay.filterChip(0, 4, label, {
                        if (s.season.value != season.number) s.episodes.value = null
                        s.season.value = season.number
                        s.navigation.savePosition(item.key, season.number, null)
                        Unit
                    }, c, EmptyModifier.INSTANCE.with("testTag", "season_" + season.number), s.season.value == season.number)
                }
            }
        }
        val episodes = s.episodes.value
        if (!episodes.isNullOrEmpty()) {
            ScreenContentLambda(s.strings, 1).invoke(SlotScope.INSTANCE, c, 0)
            val current = s.navigation.savedEpisode(item.key)
                ?.takeIf { s.navigation.savedSeason(item.key) == s.season.value }
            for (episode in episodes) {
                c.startMovableGroup(-1208151155, episode.sourceId)
                // A row plays its episode: saved as the one to play, the loader plays it as Watch does.
                val play = {
                    s.history.upsertEntry(item, episode.seasonNumber, episode.number)
                    s.navigation.savePosition(item.key, episode.seasonNumber, episode.number)
                    s.requestPlay(item)
                }
                HomeContent.column(c, wide().with("padding", floatArrayOf(16f, 6f, 16f, 6f)).with("clickable", play)
                    .with("focusable", true).with("testTag", "episode_" + episode.number)) {
                    val mark = if (episode.number == current) "\u25B8 " else ""
                    HomeContent.text(c, mark + episode.number + ". " + episode.name, TEXT, 15f, true, EmptyModifier.INSTANCE)
                    val facts = listOfNotNull(episode.airDate.ifBlank { null },
                        episode.runtimeMinutes?.let { it.toString() + " " + s.strings.getString("media_minutes") })
                    if (facts.isNotEmpty()) {
                        HomeContent.text(c, facts.joinToString("  \u00b7  "), MUTED, 12f, false, EmptyModifier.INSTANCE)
                    }
                    if (episode.overview.isNotBlank()) {
                        HomeContent.text(c, episode.overview, MUTED, 13f, false, EmptyModifier.INSTANCE)
                    }
                }
                download(c, s, item, episode.seasonNumber, episode.number)
                c.endMovableGroup()
            }
        } else {
            // ContentLambdaInvoker's case 2: checking while the episodes load, else no episodes.
            val key = if (episodes == null) "media_checking_playback" else "media_no_episodes"
            HomeContent.text(c, s.strings.getString(key), MUTED, 11f, false, HomeContent.padded().with("testTag", "media_episodes_state"))
        }
    }

    // ---- parts ------------------------------------------------------------------------------

    private fun buttonWith(c: Composer, tag: String, onClick: () -> Unit, content: () -> Unit) {
        val node = ComposeNode(ComposeNode.LAYOUT)
        node.policy = MeasurePolicy(MeasurePolicy.ROW, android.view.Gravity.CENTER_VERTICAL, 0.0f)
        node.modifier = HomeContent.padded().with("clickable", onClick).with("focusable", true).with("testTag", tag)
        c.emit(node) { content() }
    }

    private fun wide(): Modifier = EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f)

    /** A title's name in the interface language (Arabic when chosen and given). */
    fun nameOf(item: ContentItem, language: String): String =
        if (language == "ar" && item.titleAr.isNotBlank()) item.titleAr else item.title
}

/**
 * The state of one movies or series route, kept in its place of the composition: the catalog
 * client and stores, the states the loaders write, and the loaders themselves. Leaving the
 * composition cancels the picks still running.
 */
@Suppress("UNCHECKED_CAST")
internal class MediaBrowseState(context: Context, val type: ContentType, val language: String) : RememberedEffect {
    val api = CatalogApi(context)
    val strings = StringUtils2(language)
    val homeCache = HomeSectionCache(context)
    val navigation = SeriesNavigationStore(context)
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    lateinit var playbackRequest: Function1<Any?, Any?>

    /** Plays the title (TitleScreen.play) once playbackRequest lets it. */
    fun requestPlay(item: ContentItem) {
        playbackRequest.invoke({ TitleScreen.play(this, item) })
    }

    // The home rows, seeded from the rows kept last time.
    val trendingMovies = state<List<ContentItem>?>(cached("home_en_trending_movies"))
    val trendingSeries = state<List<ContentItem>?>(cached("home_en_trending_series"))
    val popularMovies = state<List<ContentItem>?>(cached("home_en_popular_movies"))
    val popularSeries = state<List<ContentItem>?>(cached("home_en_popular_series"))
    val marvelMovies = state<List<ContentItem>?>(cached("home_en_marvel_movies"))

    // The route's favourite titles and whether the last toggled one is a favourite now.
    val favoriteStore = FavoritesChecker(context)
    val favorites = state<List<*>>(favoriteStore.getFavorites(type))
    val favoriteToggled = state(false)

    // The catalog filters and the load-more loader's states.
    val section = state<String?>("all")
    val country = state<String?>("all")
    val era = state<String?>("all")
    val genre = state("")
    val animeGenre = state("")
    val catalogQuery = state("")
    val canLoadMore = state(false)
    val paging = PageCounter(1)
    val pageRequest = state(1)
    val retries = state(0)
    val refreshing = state(false)
    val catalogMessage = state("")
    val failed = state(false)
    val titles = state<List<StreamResult>>(emptyList())

    /** LoadMoreTitles' states by position: section, country and era go in as its year, sourceId and filterQuery. */
    val catalog = LoadMoreTitles(strings, canLoadMore, paging, refreshing, catalogMessage, catalogQuery, api, type, country,
        genre, animeGenre, section, era, failed, titles)

    // The title search.
    val searchQuery = state("")
    val searchLoading = state(false)
    val searchMessage = state("")
    val searchHasMore = state(false)
    val searchPaging = PageCounter(1)
    val searchPageRequest = state(1)
    val searchResults = state<List<ContentItem>>(emptyList())
    val search = SearchLoader(api, false, strings, searchQuery, searchLoading, searchMessage, searchHasMore, searchPaging,
        searchResults)

    // The random pick: its recent picks, request token, the /v1/random extra value, error and progress.
    val pickHistory = state<List<String>>(emptyList())
    val pickToken = state("")
    val pickExtra = state("")
    val pickError = state("")
    val pickLoading = state(false)

    // The title player: the watch history, the playing episode (a VideoLink) and the loader's
    // flags, the played position, and the subtitle tracks, choice, timing shift and sheet, and the player settings.
    val history = WatchHistoryStore(context)
    val playing = state<Any?>(null)
    val started = state<Any?>(false)
    val playError = state<Any?>(false)
    val playLoading = state<Any?>(false)
    val playNote = state("")
    val playPosition = state(0L)
    val playDuration = state(0L)
    val subtitles = state<SubtitleTrackResult?>(null)
    val subtitleTrack = state(0)
    val subtitleDelay = state(0L)
    val pickerOpen = state(false)
    val playerSettings = state(false)
    val searchingLanguage = state("")

    // The title panel.
    val selected = state<ContentItem?>(null)
    val seasons = state<List<MediaSeason>?>(null)
    val season = state<Int?>(null)
    val episodes = state<List<Episode>?>(null)

    private fun cached(key: String): List<ContentItem>? = homeCache.get(key).ifEmpty { null }

    private fun <T> state(value: T): MutableState<T> = StateFactory.mutableStateOf(value) as MutableState<T>

    override fun onRemembered() {
    }

    override fun onForgotten() {
        scope.cancel()
    }
}

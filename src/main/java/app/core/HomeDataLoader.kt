/*
 * Turns catalog and deep-link data into home-screen state. Most functions return suspend blocks
 * that write their results into MutableState holders supplied by the caller, and filterByType
 * cleans each raw list into a row first. HomeDataLoader runs catalogLoad's block directly and
 * casts its result to a page. Once a deep link has been handled, the deep-link block clears
 * DeepLinkParser.deepLinkFlow on each path unless the fetch is cancelled.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Keeps items of [type] that have a non-blank id and title, drops repeated ids
 * and limits the row to 18 entries.
 */
internal fun List<ContentItem>.filterByType(type: ContentType): List<ContentItem> =
    filter { it.type == type && !it.id.isBlank() && !it.title.isBlank() }
        .distinctBy { it.id }
        .take(18)

/** Resolves the pending deep link against the loaded live channels or the catalog. */
internal fun deepLinkLoad(
    liveChannels: List<Channel>,
    deepLinkRequest: MutableState<DeepLinkRequest?>,
    openRightPanel: (Channel, List<Channel>) -> Unit,
    context: Context,
    pendingMovieRightPanel: MutableState<ContentItem?>,
): suspend CoroutineScope.() -> Unit = load@{
    // With no pending request the block returns at once and leaves the flow as it is.
    val req = deepLinkRequest.value ?: return@load
    val reqRawId = req.rawId
    if (reqRawId.startsWith("live:")) {
        // For example, "live:42" matches the channel whose id is "42". With no match the panel
        // stays closed, but the request is still cleared.
        val ch = liveChannels.firstOrNull { it.id == reqRawId.removePrefix("live:") }
        if (ch != null) {
            openRightPanel(ch, liveChannels)
        }
        DeepLinkParser.deepLinkFlow.value = null
        return@load
    }
    // Event links are consumed without any navigation.
    if (reqRawId.startsWith("event:")) {
        DeepLinkParser.deepLinkFlow.value = null
        return@load
    }
    // Any failure while fetching leaves the panel untouched.
    val item = runCatching {
        val api = CatalogApi(context.applicationContext)
        // The fetch runs on IO. A CancellationException is rethrown on the next line so cancelling
        // the scope still stops the block, and every other failure just becomes a null item.
        withContext(Dispatchers.IO) { api.fetchById(reqRawId) }
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    if (item != null) {
        // When the link names a season, the raw id, season and episode are saved before the item
        // is handed to the panel state.
        if (req.season != null) {
            SeriesNavigationStore(context)
                .savePosition(req.rawId, req.season, req.episode)
        }
        pendingMovieRightPanel.value = item
    }
    // The flow is cleared even when no item was found, so the same link is not retried.
    DeepLinkParser.deepLinkFlow.value = null
}

/** Loads the English home rows and caches every row that is not empty. */
internal fun trendingLoad(
    catalogApi: CatalogApi,
    homeCache: HomeSectionCache,
    trendingMovies: MutableState<List<ContentItem>?>,
    trendingSeries: MutableState<List<ContentItem>?>,
    popularMovies: MutableState<List<ContentItem>?>,
    popularSeries: MutableState<List<ContentItem>?>,
    marvelMovies: MutableState<List<ContentItem>?>,
): suspend CoroutineScope.() -> Unit = {
    delay(650)
    val bundle = coroutineScope { catalogApi.fetchHome() }
    val moviesTrending = bundle.trendingMovies.filterByType(ContentType.MOVIE)
    if (moviesTrending.isNotEmpty()) {
        // An empty row leaves both the state and its cache entry alone, so earlier rows survive an
        // empty response. Each row starts only after the fixed 650 ms delay and the single
        // fetchHome call.
        trendingMovies.value = moviesTrending
        homeCache.put("home_en_trending_movies", moviesTrending)
    }
    val seriesTrending = bundle.trendingSeries.filterByType(ContentType.SERIES).takeIf { it.isNotEmpty() }
    if (seriesTrending != null) {
        // Checking takeIf against null behaves the same as the isNotEmpty check above.
        trendingSeries.value = seriesTrending
        homeCache.put("home_en_trending_series", seriesTrending)
    }
    val moviesPopular = bundle.popularMovies.filterByType(ContentType.MOVIE).takeIf { it.isNotEmpty() }
    if (moviesPopular != null) {
        popularMovies.value = moviesPopular
        homeCache.put("home_en_popular_movies", moviesPopular)
    }
    val seriesPopular = bundle.popularSeries.filterByType(ContentType.SERIES).takeIf { it.isNotEmpty() }
    if (seriesPopular != null) {
        popularSeries.value = seriesPopular
        homeCache.put("home_en_popular_series", seriesPopular)
    }
    val moviesMarvel = bundle.marvelMovies.filterByType(ContentType.MOVIE).takeIf { it.isNotEmpty() }
    if (moviesMarvel != null) {
        marvelMovies.value = moviesMarvel
        homeCache.put("home_en_marvel_movies", moviesMarvel)
    }
}

/** Requests one catalog page for the active filters. */
internal fun catalogLoad(
    catalogType: ContentType,
    activeSection: String,
    activeCountry: String,
    activeEra: String,
    page: Int,
    activeGenre: String?,
    activeAnimeGenre: String?,
    catalogApi: CatalogApi,
): suspend CoroutineScope.() -> Any? = {
    val params = buildMap<String, String> {
        // Any type other than MOVIE is sent as "series".
        put("type", if (catalogType == ContentType.MOVIE) "movie" else "series")
        put("section", activeSection)
        put("language", activeCountry)
        put("era", activeEra)
        put("page", page.toString())
        // A null or blank genre is left out of the request entirely.
        if (!activeGenre.isNullOrBlank()) put("genre", activeGenre)
        // animeGenre goes out only alongside anime, kdrama or cdrama. For example, genre "anime"
        // with animeGenre "action" sends both, but genre "drama" drops animeGenre. A null genre is
        // never in the list.
        if (activeGenre in listOf("anime", "kdrama", "cdrama") &&
            !activeAnimeGenre.isNullOrBlank()
        ) {
            // The response is cached for 10 × 60 × 1000 = 600000 ms, which is ten minutes.
            put("animeGenre", activeAnimeGenre)
        }
    }
    catalogApi.getJson("/v1/catalog", params, ttlMs = 10 * 60 * 1000L)
}

/** Emits the system animator duration scale each time the observer signals a change. */
internal fun systemAnimatorScaleUpdates(
    resolver: ContentResolver,
    animatorScaleUri: Uri,
    observer: ContentObserver,
    changes: ReceiveChannel<Unit>,
    context: Context,
): suspend FlowCollector<Float>.() -> Unit = {
    resolver.registerContentObserver(animatorScaleUri, false, observer)
    try {
        // Each signal on the channel triggers one read, and the loop ends when the channel closes.
        // No value is emitted before the first change.
        for (change in changes) {
            // If the setting is absent, the read falls back to 1f.
            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
            emit(scale)
        }
    } finally {
        // Running in finally, the unregister also happens when the collector is cancelled.
        resolver.unregisterContentObserver(observer)
    }
}

/**
 * One catalog page for the load-more loader, which calls it by the file's name: catalogLoad's
 * request for the filters (a null filter goes out blank), read as the page it returns.
 */
internal suspend fun HomeDataLoader(
    catalogType: ContentType,
    activeSection: String?,
    activeCountry: String?,
    activeEra: String?,
    page: Int,
    activeGenre: String?,
    activeAnimeGenre: String?,
    repository: SubtitleRepository,
): LoadResult2 = coroutineScope {
    // Null filters become empty strings, so catalogLoad sends them as blank parameters.
    val load = catalogLoad(
        catalogType, activeSection.orEmpty(), activeCountry.orEmpty(), activeEra.orEmpty(), page, activeGenre,
        activeAnimeGenre, repository as CatalogApi,
    )
    // The block runs inside this coroutineScope, and a response of any type other than LoadResult2
    // throws ClassCastException.
    load() as LoadResult2
}

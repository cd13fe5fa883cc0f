package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The catalog client under the name most of its callers give it (CatalogApi is its one
 * subclass): the members those callers call by name, over CatalogApi's cached /v1 requests (two
 * base URLs tried last-good first, disk cache with stale fallback).
 */
abstract class SubtitleRepository {
    private val api: CatalogApi
        get() = this as CatalogApi

    /** One page of the paged endpoint path for params (cached ttlMs): catalogLoad's request. */
    fun getJson(path: String, params: Map<String, String>, ttlMs: Long): LoadResult2 =
        api.fetchPage(path, LinkedHashMap(params), ttlMs)

    /**
     * One page of the titles of type ("movie", "series" or "all") whose titles match query: the
     * catalog endpoint with the query as q (cached ten minutes).
     */
    fun searchGlobal(query: String, type: String, page: Int): LoadResult2 =
        getJson("/v1/catalog", linkedMapOf("type" to type, "q" to query, "page" to page.toString()), CATALOG_TTL_MS)

    /**
     * One page of the titles of type that match query within the catalog filters: country (the
     * catalog's language filter), genre and the anime sub-genre (sent only for anime, kdrama and
     * cdrama); blank filters are left out.
     */
    fun searchCatalog(query: String, country: String?, page: Int, type: ContentType, genre: String?, animeGenre: String?): LoadResult2 {
        val params = linkedMapOf("type" to typeName(type), "q" to query)
        if (!country.isNullOrBlank()) params["language"] = country
        params["page"] = page.toString()
        if (!genre.isNullOrBlank()) params["genre"] = genre
        if (genre in listOf("anime", "kdrama", "cdrama") && !animeGenre.isNullOrBlank()) params["animeGenre"] = animeGenre
        return getJson("/v1/catalog", params, CATALOG_TTL_MS)
    }

    /**
     * The English home rows: trending movies and series, popular movies and series, and Marvel
     * movies, each the first catalog page of its section (requested side by side on the IO
     * dispatcher). A row that fails to load is empty.
     */
    suspend fun fetchHome(): MediaHomeRefreshState = coroutineScope {
        fun row(type: ContentType, section: String) = async(Dispatchers.IO) {
            getJson(
                "/v1/catalog",
                linkedMapOf("type" to typeName(type), "section" to section, "language" to "en", "page" to "1"),
                CATALOG_TTL_MS,
            ).items
        }
        val trendingMovies = row(ContentType.MOVIE, "trending")
        val trendingSeries = row(ContentType.SERIES, "trending")
        val popularMovies = row(ContentType.MOVIE, "popular")
        val popularSeries = row(ContentType.SERIES, "popular")
        val marvelMovies = row(ContentType.MOVIE, "marvel")
        MediaHomeRefreshState(
            trendingMovies.await(), trendingSeries.await(), popularMovies.await(), popularSeries.await(),
            marvelMovies.await(),
        )
    }

    /**
     * The title with key (for example tmdb:movie:42) from the catalog endpoint's key filter, or
     * null when the answer holds no title with that key (blocking).
     */
    fun fetchById(key: String): ContentItem? =
        getJson("/v1/catalog", linkedMapOf("key" to key), CATALOG_TTL_MS).items.firstOrNull { it.key == key }

    /**
     * The seasons of the series key, sorted by number (blocking): the /v1/series/seasons request
     * (contract v104-parent-identity, cached 30 minutes) read as FetchTask's type 2 reads it. No
     * answer, an answer for another series or unreadable JSON gives an empty list; entries need
     * the same series and a number of at least 0, and the first of each number is kept.
     */
    fun fetchMediaInfo(key: String, language: String): List<MediaSeason> {
        val params = linkedMapOf("key" to key, "language" to language, "contract" to "v104-parent-identity")
        val body = api.requestCached(params, 1800000L, "/v1/series/seasons") ?: return emptyList()
        return runCatching {
            val root = JSONObject(body)
            if (root.optString("seriesKey") != key) return emptyList()
            val array = root.optJSONArray("seasons") ?: JSONArray()
            val seasons = (0 until array.length()).mapNotNull { index ->
                val item = array.optJSONObject(index) ?: return@mapNotNull null
                val number = item.optInt("number", -1)
                if (item.optString("seriesKey") != key || number < 0) return@mapNotNull null
                MediaSeason(
                    key, number, item.optString("name"), item.optString("overview"), item.optString("posterUrl"),
                    item.optString("airDate"), item.optInt("episodeCount"),
                )
            }
            seasons.distinctBy { it.seriesKey + "|" + it.number }.sortedBy { it.number }
        }.getOrElse { emptyList() }
    }

    /**
     * The episodes of one season of the series key, sorted by number: SuspendTask2's kind 14
     * (the /v1/series/episodes request, cached 20 minutes) run on the IO dispatcher.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchEpisodes(seriesKey: String, season: Int, language: String): List<Episode> =
        withContext(Dispatchers.IO) {
            SuspendTask2(14, null, api, seriesKey, language, season).run(null) as List<Episode>
        }

    /** The episodes of one season of the series key, under the name the playback loader calls. */
    suspend fun fetchPlayback(seriesKey: String, season: Int, language: String): List<Episode> =
        fetchEpisodes(seriesKey, season, language)

    /**
     * The playback sources and trailer of the title key (season and episode for a series, null
     * for a film): SourceLookupCoroutine's mode 0 (the /v1/playback request) on the IO dispatcher.
     */
    suspend fun queryTracks(key: String, season: Int?, episode: Int?, language: String): SourceResult =
        withContext(Dispatchers.IO) {
            SourceLookupCoroutine(key, language, season, episode, api, null, 0).invokeSuspend(Unit) as SourceResult
        }

    /**
     * The subtitle tracks of the title key in up to three languages: SourceLookupCoroutine's
     * mode 1 (the /v1/subtitles request, then downloads from the subtitle host) on the IO dispatcher.
     */
    suspend fun querySubtitles(key: String, season: Int?, episode: Int?, languages: List<String>): SubtitleTrackResult =
        withContext(Dispatchers.IO) {
            SourceLookupCoroutine(key, languages, season, episode, api, null, 1).invokeSuspend(Unit) as SubtitleTrackResult
        }

    /**
     * A random title of contentType for the pick filters, skipping excludeIds (the recent picks):
     * RandomItemFetcher's /v1/random request run on the IO dispatcher. title, languageCode, year
     * and query go out as its language, genre, anime genre and extra value. Null when nothing fits.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun searchTracks(
        contentType: ContentType,
        title: String,
        languageCode: String,
        year: String,
        query: String,
        excludeIds: List<String>,
    ): ContentItem? {
        val fetch = RandomItemFetcher(api, contentType, title, languageCode, year, query, excludeIds, null)
            as suspend CoroutineScope.() -> Any?
        return withContext(Dispatchers.IO, fetch) as ContentItem?
    }

    private companion object {
        const val CATALOG_TTL_MS = 10 * 60 * 1000L

        fun typeName(type: ContentType) = if (type == ContentType.MOVIE) "movie" else "series"
    }
}

/**
 * One page of a title search within the catalog's filters, under the name the load-more loader
 * calls it by (the search branch of LoadMoreTitles): query, country, page, type, genre and anime
 * sub-genre as SubtitleRepository.searchCatalog takes them.
 */
internal fun SubtitleTaskContinuation(
    query: String,
    country: String?,
    page: Int,
    type: ContentType,
    genre: String?,
    animeGenre: String?,
    repository: SubtitleRepository,
): LoadResult2 = repository.searchCatalog(query, country, page, type, genre, animeGenre)

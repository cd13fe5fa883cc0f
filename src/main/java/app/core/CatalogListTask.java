package app.core;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

/**
 * The suspend body of CatalogApi.loadAll: one /v1/catalog page for a content type, section,
 * language, era and page, with optional genre and anime genre (cached ten minutes). Runs its
 * blocking request on the caller's dispatcher and returns a LoadResult.
 */
public final class CatalogListTask implements Function2 {
    public final ContentType type;
    public final String section;
    public final String language;
    public final String era;
    public final int page;
    public final String genre;
    public final String animeGenre;
    public final CatalogApi api;

    public CatalogListTask(ContentType type, String section, String language, String era, int page, String genre,
            String animeGenre, CatalogApi api, Object completion) {
        this.type = type;
        this.section = section;
        this.language = language;
        this.era = era;
        this.page = page;
        this.genre = genre;
        this.animeGenre = animeGenre;
        this.api = api;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        LinkedHashMap params = new LinkedHashMap();
        // Every type other than MOVIE is sent as "series".
        params.put("type", type == ContentType.MOVIE ? "movie" : "series");
        params.put("section", section);
        params.put("language", language);
        params.put("era", era);
        params.put("page", String.valueOf(page));
        if (genre != null && !genre.trim().isEmpty()) {
            params.put("genre", genre);
        }
        // The anime sub-genre is sent only for these three genres and only when it is not blank.
        if (("anime".equals(genre) || "kdrama".equals(genre) || "cdrama".equals(genre))
                && animeGenre != null && !animeGenre.trim().isEmpty()) {
            params.put("animeGenre", animeGenre);
        }
        return api.fetchPage("/v1/catalog", params, 600000L);
    }
}

/*
 * Holds one catalog title in fields that the constructor sets once and never changes. It also
 * builds a stable identity string for the title: an explicit key wins, and otherwise the string is
 * put together from source, kind and id.
 */
package app.core;

import java.util.List;

/** A movie or series of the app's catalog, as the catalog JSON API describes it. */
public final class ContentItem implements StreamResult {
    public final String key;
    public final String source;
    public final String id;
    public final ContentType type;
    public final String title;
    public final String originalTitle;
    public final String titleAr;
    public final String titleEn;
    public final String overview;
    public final String originalLanguage;
    public final List originCountries;
    public final List genres;
    public final String posterUrl;
    public final String backdropUrl;
    public final String releaseDate;
    /**
     * Boxed, so the year may be null when it is not known.
     */
    public final Integer year;
    public final double rating;
    public final double popularity;
    public final boolean ramadan;

    public ContentItem(String key, String source, String id, ContentType type, String title, String originalTitle,
            String titleAr, String titleEn, String overview, String originalLanguage, List originCountries,
            List genres, String posterUrl, String backdropUrl, String releaseDate, Integer year, double rating,
            double popularity, boolean ramadan) {
        this.key = key;
        this.source = source;
        this.id = id;
        this.type = type;
        this.title = title;
        this.originalTitle = originalTitle;
        this.titleAr = titleAr;
        this.titleEn = titleEn;
        this.overview = overview;
        this.originalLanguage = originalLanguage;
        this.originCountries = originCountries;
        this.genres = genres;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.releaseDate = releaseDate;
        this.year = year;
        this.rating = rating;
        this.popularity = popularity;
        this.ramadan = ramadan;
    }

    /**
     * The title's identity as "source:movie|series:id" (e.g. tmdb:movie:42): its key when that is
     * set, else built from source, type and id.
     */
    public String getIdentityKey() {
        // A key made only of whitespace counts as absent, and a padded key comes back trimmed: "
        // abc " gives "abc".
        if (key != null && !key.trim().isEmpty()) {
            return key.trim();
        }
        // Any type other than MOVIE, null included, yields "series". A null source or id appears
        // as "null" through string concatenation. Source "x", SERIES and id "7" give "x:series:7".
        return source + ":" + (type == ContentType.MOVIE ? "movie" : "series") + ":" + id;
    }
}

/*
 * One episode's fields, all final and set only by the constructor.
 */
package app.core;

/** One episode of a series season, as the catalog's /v1/series/episodes answer lists it. */
public final class Episode {
    public final String seriesKey;
    public final int seasonNumber;
    public final String sourceId;
    public final int number;
    public final String name;
    public final String overview;
    public final String stillUrl;
    public final String airDate;
    /**
     * The runtime is boxed so that it can be null, unlike the int season and episode numbers.
     */
    public final Integer runtimeMinutes;

    /**
     * The arguments are stored as given, with no null or range checks, so text fields and the
     * runtime may be null.
     */
    public Episode(String seriesKey, int seasonNumber, String sourceId, int number, String name, String overview,
            String stillUrl, String airDate, Integer runtimeMinutes) {
        this.seriesKey = seriesKey;
        this.seasonNumber = seasonNumber;
        this.sourceId = sourceId;
        this.number = number;
        this.name = name;
        this.overview = overview;
        this.stillUrl = stillUrl;
        this.airDate = airDate;
        this.runtimeMinutes = runtimeMinutes;
    }
}

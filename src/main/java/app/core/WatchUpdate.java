package app.core;

/** What a watching-updates notification opens: a title by its key, with an optional season and episode. */
public final class WatchUpdate {
    public final String contentId;
    public final Integer season;
    public final Integer episode;

    public WatchUpdate(String contentId, Integer season, Integer episode) {
        this.contentId = contentId;
        this.season = season;
        this.episode = episode;
    }
}

package app.core;

/** An episode entry of a series: the title id, season, episode and its label. */
public final class EpisodeItem {
    public final String id;
    public final Integer season;
    public final Integer episode;
    public final String label;

    public EpisodeItem(String id, Integer season, Integer episode, String label) {
        this.id = id;
        this.season = season;
        this.episode = episode;
        this.label = label;
    }
}

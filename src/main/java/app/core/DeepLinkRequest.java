package app.core;

/** A deep link to open: the raw content id (a catalog id or live:<channel id>) and the optional season and episode. */
public final class DeepLinkRequest {
    public final String rawId;
    public final Integer season;
    public final Integer episode;

    public DeepLinkRequest(String rawId, Integer season, Integer episode) {
        this.rawId = rawId;
        this.season = season;
        this.episode = episode;
    }

    @Override
    public String toString() {
        return "DeepLinkRequest(" + rawId + ", season=" + season + ", episode=" + episode + ")";
    }
}

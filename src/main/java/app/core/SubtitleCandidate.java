package app.core;

/** A downloadable subtitle the catalog offers: language, release name, URL, format and score. */
public final class SubtitleCandidate {
    public final String language;
    public final String releaseName;
    public final String url;
    public final String format;
    public final int score;

    public SubtitleCandidate(String language, String releaseName, String url, String format, int score) {
        this.language = language;
        this.releaseName = releaseName;
        this.url = url;
        this.format = format;
        this.score = score;
    }
}

package app.core;

import java.util.Map;

/** A playable link with its label and extra request values. */
public final class VideoLink {
    public final String link;
    public final String label;
    public final Map<String, String> extras;

    public VideoLink(String link, String label, Map<String, String> extras) {
        this.link = link;
        this.label = label;
        this.extras = extras;
    }

    /** As a playing episode: the title, its season and its episode number (null for a film). */
    public ContentItem item;
    public Integer start;
    public Integer end;

    public VideoLink(ContentItem item, Integer season, Integer episode) {
        this((String) null, (String) null, (Map<String, String>) null);
        this.item = item;
        this.start = season;
        this.end = episode;
        this.url = item.key;
    }

    /**
     * As the player host reads it: the title's media key, the position (ms) to resume at, whether
     * the source is the title's direct copy, and the source that plays.
     */
    public String url;
    public long sizeBytes;
    public boolean isDirect;
    public PlaybackStream stream;
    /** Whether the title is anime (AnimeDetectionLambda). */
    public boolean isAnime;

    /**
     * A play pick (AnimeDetectionLambda): the title and the source that plays, the title's name,
     * its season and episode, whether it is anime and the position (ms) to resume at.
     */
    public VideoLink(ContentItem item, PlaybackStream stream, String title, Integer season, Integer episode,
            boolean isAnime, long startMs) {
        this((String) null, title, (Map<String, String>) null);
        this.item = item;
        this.start = season;
        this.end = episode;
        this.url = item.key;
        this.stream = stream;
        this.isDirect = "cineb_direct".equalsIgnoreCase(stream.type);
        this.isAnime = isAnime;
        this.sizeBytes = startMs;
    }
}

package app.core;

/**
 * One watching-updates inbox entry: id, title key, texts, kind (episodes, related, reminders or
 * arrivals), creation time, optional season and episode, and whether it was posted. The getters
 * give the worker's names for the same fields.
 */
public class WatchNotification {
    public final String id;
    public final String key;
    public final String title;
    public final String body;
    public final String kind;
    public final long created;
    public final Integer season;
    public final Integer episode;
    public final boolean posted;

    public WatchNotification(String id, String key, String title, String body, String kind, long created,
            Integer season, Integer episode, boolean posted) {
        this.id = id;
        this.key = key;
        this.title = title;
        this.body = body;
        this.kind = kind;
        this.created = created;
        this.season = season;
        this.episode = episode;
        this.posted = posted;
    }

    public final String getContentKey() {
        return key;
    }

    public final String getCategory() {
        return kind;
    }

    public final long getCreatedAt() {
        return created;
    }

    public final boolean getNotified() {
        return posted;
    }
}

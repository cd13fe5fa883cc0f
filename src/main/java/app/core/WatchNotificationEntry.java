/*
 * Adds only constructors to WatchNotification. Each one hands its values to the nine-argument
 * superclass constructor, so contentKey, category, createdAt and notified land in key, kind,
 * created and posted.
 */
package app.core;

/** The worker's name and constructor forms for a {@link WatchNotification}; season and episode default to none. */
public final class WatchNotificationEntry extends WatchNotification {
    public WatchNotificationEntry(String id, String contentKey, String title, String body, String category,
            long createdAt, Integer season, Integer episode, boolean notified) {
        super(id, contentKey, title, body, category, createdAt, season, episode, notified);
    }

    /**
     * Eight-argument form: the entry is stored as not yet posted.
     */
    public WatchNotificationEntry(String id, String contentKey, String title, String body, String category,
            long createdAt, Integer season, Integer episode) {
        super(id, contentKey, title, body, category, createdAt, season, episode, false);
    }

    /**
     * Six-argument form: season and episode are null and the entry is not posted.
     */
    public WatchNotificationEntry(String id, String contentKey, String title, String body, String category,
            long createdAt) {
        super(id, contentKey, title, body, category, createdAt, null, null, false);
    }
}

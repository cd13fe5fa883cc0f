/*
 * Models one announcement as an immutable value: identity, text and timing fields plus a dismissed
 * flag, with a copy helper that changes only the flag and value-based equals, hashCode and
 * toString over all seven fields.
 */
package app.core;

import java.util.Objects;

/** One in-app announcement of the announcements feed, with whether the user dismissed it. */
public final class Announcement {
    public final long publishedAt;
    public final long expiresAt;
    public final String id;
    public final String title;
    public final String body;
    public final String url;
    public final boolean dismissed;

    public Announcement(long publishedAt, long expiresAt, String id, String title, String body, String url, boolean dismissed) {
        this.publishedAt = publishedAt;
        this.expiresAt = expiresAt;
        this.id = id;
        this.title = title;
        this.body = body;
        this.url = url;
        this.dismissed = dismissed;
    }

    /** A copy with the given dismissed flag. */
    public static Announcement withDismissed(Announcement announcement, boolean dismissed) {
        // Every other field is carried over, so a copy with the flag it already has is equal to
        // the original though it is a new instance.
        return new Announcement(announcement.publishedAt, announcement.expiresAt, announcement.id, announcement.title,
                announcement.body, announcement.url, dismissed);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Announcement)) {
            return false;
        }
        Announcement a = (Announcement) other;
        // The string fields are expected non-null here: each is compared with equals on this
        // object's value, so a null one on this side throws NullPointerException.
        return publishedAt == a.publishedAt && expiresAt == a.expiresAt && dismissed == a.dismissed && id.equals(a.id)
                && title.equals(a.title) && body.equals(a.body) && url.equals(a.url);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the longs and the flag and hashes all seven fields in declaration
        // order, matching the fields equals compares.
        return Objects.hash(publishedAt, expiresAt, id, title, body, url, dismissed);
    }

    @Override
    public String toString() {
        return "Announcement(id=" + id + ", publishedAt=" + publishedAt + ", expiresAt=" + expiresAt + ", title=" + title
                + ", body=" + body + ", url=" + url + ", dismissed=" + dismissed + ")";
    }
}

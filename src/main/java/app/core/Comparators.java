package app.core;

import java.util.Comparator;

/** The comparators of the app's sorted lists; kind picks one. 7: announcements, newest first. */
public final class Comparators implements Comparator {
    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 7: {
                Announcement first = (Announcement) a;
                Announcement second = (Announcement) b;
                int byTime = Long.compare(second.publishedAt, first.publishedAt);
                return byTime != 0 ? byTime : first.id.compareTo(second.id);
            }
            case 3:
                // Files, most recently modified first.
                return Long.compare(((java.io.File) b).lastModified(), ((java.io.File) a).lastModified());
            case 13:
                // Watching-updates inbox entries, newest first.
                return Long.compare(((WatchNotification) b).created, ((WatchNotification) a).created);
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }
}

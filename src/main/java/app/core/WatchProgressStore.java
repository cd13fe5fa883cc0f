package app.core;

import android.content.Context;

import java.util.List;

/** The watch-history store under the name the notification worker uses. */
public final class WatchProgressStore extends WatchHistoryStore {
    public WatchProgressStore(Context context) {
        super(context);
    }

    /** Every saved entry, most recently saved first. */
    public final List<PlaybackProgress> getAll() {
        return (List<PlaybackProgress>) Collections2.sortedWith(loadEntries(), new ProgressComparator(6));
    }
}

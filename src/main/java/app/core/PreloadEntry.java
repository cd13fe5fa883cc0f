package app.core;

import java.util.Comparator;

/**
 * A registered source of the preload manager (media3's BasePreloadManager.MediaSourceHolder): the
 * media item, its source, its index (ranking data) and whether it is done. Entries sort by index
 * through the manager's comparator.
 */
public final class PreloadEntry implements Comparable<PreloadEntry> {
    public final RequestContext mediaItem;
    public final PreloadSource source;
    public final Integer index;
    public final Comparator comparator;
    public boolean done;

    public PreloadEntry(RequestContext mediaItem, PreloadSource source, Integer index, Comparator comparator) {
        this.mediaItem = mediaItem;
        this.source = source;
        this.index = index;
        this.comparator = comparator;
    }

    public PreloadSource getSource() {
        return source;
    }

    @Override
    public int compareTo(PreloadEntry other) {
        return comparator.compare(index, other.index);
    }
}

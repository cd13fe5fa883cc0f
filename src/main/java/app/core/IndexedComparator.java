package app.core;

import java.io.File;
import java.util.Comparator;

/** A comparator lambda; kind 16 orders cached files oldest first (by last modification), the order they are evicted in. */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((File) first).lastModified(), ((File) second).lastModified());
    }
}

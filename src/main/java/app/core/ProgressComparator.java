package app.core;

import java.util.Comparator;

/** Orders of watch-history entries: kinds 4, 5 and 6 all put the most recently saved first. */
public final class ProgressComparator implements Comparator {
    public final int kind;

    public ProgressComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 4:
            case 5:
            case 6:
                return Long.compare(((PlaybackProgress) b).updatedAtMs, ((PlaybackProgress) a).updatedAtMs);
            default:
                throw new IllegalStateException("unknown order " + kind);
        }
    }
}

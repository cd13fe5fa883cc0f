package app.core;

import java.io.File;
import java.util.Comparator;

/**
 * The comparators of the subtitle lookup; kind picks one. 0: files, most recently modified first;
 * 2: subtitle download candidates, highest score first.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            case 2:
                return Integer.compare(((SubtitleCandidate) b).score, ((SubtitleCandidate) a).score);
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }
}

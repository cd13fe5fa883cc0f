package app.core;

import java.util.Comparator;

/** Comparators of the app's sorted lists; kind picks one. 1: series seasons by number; 10-12: channels by number, then English name; 28, 29: subtitle cues by start, then end. */
public final class ChannelComparator implements Comparator {
    public final int kind;

    public ChannelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                return Integer.compare(((MediaSeason) a).number, ((MediaSeason) b).number);
            case 10:
            case 11:
            case 12: {
                // Channel lists of the index (a country's shard, the "eg" list, found channels):
                // by channel number, then by English name.
                Channel first = (Channel) a;
                Channel second = (Channel) b;
                int byNumber = Integer.compare(first.number, second.number);
                return byNumber != 0 ? byNumber : first.nameEn.compareToIgnoreCase(second.nameEn);
            }
            case 28:
            case 29: {
                TextCue first = (TextCue) a;
                TextCue second = (TextCue) b;
                int byStart = Long.compare(first.startMs, second.startMs);
                return byStart != 0 ? byStart : Long.compare(first.endMs, second.endMs);
            }
            default:
                throw new IllegalStateException("No comparator of kind " + kind);
        }
    }
}

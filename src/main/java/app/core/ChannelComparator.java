package app.core;

import java.util.Comparator;

/** Comparators of the app's sorted lists; kind picks one. 28, 29: subtitle cues by start, then end. */
public final class ChannelComparator implements Comparator {
    public final int kind;

    public ChannelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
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

/*
 * Keeps cues sorted by start time and answers three questions: which cue is showing at a given
 * time, when the output last or next changes, and which passed cues can be dropped. An end time of
 * -9223372036854775807 means the cue has no end, and the same value is rejected as a start. add
 * keeps cues with equal starts in insertion order, and every lookup assumes the list stays sorted.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class CueList implements CueDecoder, CueTimeline {
    public final ArrayList cues;

    public CueList() {
        this.cues = new ArrayList();
    }

    /**
     * The given list is used as it is, without sorting, so it must already be ordered by start
     * time.
     */
    public CueList(ArrayList cues) {
        this.cues = cues;
    }

    @Override
    public final String decode(Object value) {
        return (String) value;
    }

    @Override
    public final void removeCuesBefore(long time) {
        int index = indexOfCueAfter(time);
        if (index == 0) {
            return;
        }
        ArrayList arrayList = this.cues;
        long previousEnd = ((CueEntry) arrayList.get(index - 1)).endTime;
        // Example with starts 0, 10 and 20 at time 15: the index is 2. If the cue at 10 ended at
        // 12, both earlier cues are removed; if it has no end, only the cue at 0 is removed and
        // the cue at 10 stays.
        int removeCount = index - 1;
        // Предыдущая группа удаляется, только если она уже закончилась
        if (previousEnd != -9223372036854775807L && previousEnd < time) {
            removeCount = index;
        }
        arrayList.subList(0, removeCount).clear();
    }

    /**
     * Linear scan for the first cue that starts strictly after time. For starts 0, 10 and 20 and
     * time 10 it returns 2; past the last start it returns the size.
     */
    public final int indexOfCueAfter(long time) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.cues;
            if (i >= arrayList.size()) {
                return arrayList.size();
            }
            if (time < ((CueEntry) arrayList.get(i)).startTime) {
                return i;
            }
            i++;
        }
    }

    @Override
    public final boolean add(CueEntry cue, long time) {
        long start = cue.startTime;
        Checks.checkArgument(start != -9223372036854775807L);
        long end = cue.endTime;
        // A cue is active when time lies in [start, end), or from its start onward when it has no
        // end.
        boolean active = start <= time && (end == -9223372036854775807L || time < end);
        ArrayList arrayList = this.cues;
        // Walks backward to insert the cue after the last one whose start is at or before its own.
        // Any later cue passed on the way that has already started by time hides the new cue, so
        // active turns false. Example: with starts 0 and 10, adding start 5 at time 12 inserts it
        // at index 1, inactive because of the cue at 10.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (start >= ((CueEntry) arrayList.get(size)).startTime) {
                arrayList.add(size + 1, cue);
                return active;
            }
            if (((CueEntry) arrayList.get(size)).startTime <= time) {
                active = false;
            }
        }
        arrayList.add(0, cue);
        return active;
    }

    @Override
    public final ReadOnlyList getCuesAt(long time) {
        // Only the latest cue starting at or before time counts; its content is returned unless it
        // has ended, and overlapping earlier cues are not considered.
        int index = indexOfCueAfter(time);
        if (index == 0) {
            ReadOnlyIterator emptyIterator = ReadOnlyList.emptyIterator;
            return DismissEvent.empty;
        }
        index--;
        CueEntry cue = (CueEntry) this.cues.get(index);
        long end = cue.endTime;
        if (end != -9223372036854775807L && time >= end) {
            ReadOnlyIterator emptyIterator = ReadOnlyList.emptyIterator;
            return DismissEvent.empty;
        }
        return cue.content;
    }

    @Override
    public final long getNextTime(long time) {
        if (this.cues.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (time < ((CueEntry) this.cues.get(0)).startTime) {
            return ((CueEntry) this.cues.get(0)).startTime;
        }
        for (int i = 1; i < this.cues.size(); i++) {
            long start = ((CueEntry) this.cues.get(i)).startTime;
            if (time < start) {
                long previousEnd = ((CueEntry) this.cues.get(i - 1)).endTime;
                return (previousEnd == -9223372036854775807L || previousEnd <= time || previousEnd >= start) ? start : previousEnd;
            }
        }
        ArrayList arrayList = this.cues;
        long lastEnd = ((CueEntry) FlowHelper.last(arrayList)).endTime;
        return (lastEnd == -9223372036854775807L || time >= lastEnd) ? Long.MIN_VALUE : lastEnd;
    }

    @Override
    public final long getPreviousTime(long time) {
        if (this.cues.isEmpty() || time < ((CueEntry) this.cues.get(0)).startTime) {
            return -9223372036854775807L;
        }
        for (int i = 1; i < this.cues.size(); i++) {
            long start = ((CueEntry) this.cues.get(i)).startTime;
            if (time == start) {
                return start;
            }
            if (time < start) {
                CueEntry cue = (CueEntry) this.cues.get(i - 1);
                long end = cue.endTime;
                return (end == -9223372036854775807L || end > time) ? cue.startTime : end;
            }
        }
        ArrayList arrayList = this.cues;
        CueEntry lastCue = (CueEntry) FlowHelper.last(arrayList);
        long lastEnd = lastCue.endTime;
        return (lastEnd == -9223372036854775807L || time < lastEnd) ? lastCue.startTime : lastEnd;
    }

    @Override
    public final void clear() {
        this.cues.clear();
    }

    @Override
    public final Iterator iterator() {
        return this.cues.iterator();
    }
}

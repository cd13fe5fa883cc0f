/*
 * Lays segments end to end: each segment's byte offset is the sum of the sizes before it, stored
 * in an int-keyed map under the segment's start value. updateSize changes one segment's size and
 * moves the offsets of the entries at or after it by the difference, so the layout stays
 * contiguous after a size correction.
 */
package app.core;

import java.util.ArrayList;

public final class SegmentOffsets {
    public int cursor;
    public final ArrayList offsets;
    public final MutableIntKeyMap offsetMap;
    public final ArrayList segments;
    public final int startIndex;
    public final LazyValue lookup;

    public SegmentOffsets(ArrayList segments, int i) {
        this.segments = segments;
        this.startIndex = i;
        // A negative start index is only logged, and construction carries on.
        if (i < 0) {
            Logger3.error("Invalid start index");
        }
        this.offsets = new ArrayList();
        MutableIntKeyMap offsetMap = new MutableIntKeyMap();
        int size = segments.size();
        int runningSize = 0;

        // Example: sizes 100, 50 and 70 give offsets 0, 100 and 150.
        for (int index = 0; index < size; ++index) {
            SegmentInfo segment = (SegmentInfo) this.segments.get(index);
            int startTimeUs = segment.start;
            int sizeBytes = segment.size;
            offsetMap.put(startTimeUs, new OffsetEntry(index, runningSize, sizeBytes));
            runningSize += sizeBytes;
        }
        this.offsetMap = offsetMap;
        this.lookup = new LazyValue(new SegmentOffsetsInitializer(this, 0));
    }

    /**
     * Returns false when no entry has that start value. Otherwise it returns true, whether or not
     * any offset moved.
     */
    public final boolean updateSize(int startTimeUs, int newSize) {
        OffsetEntry entry = (OffsetEntry) this.offsetMap.get(startTimeUs);
        if (entry == null) {
            return 0 != 0;
        } else {
            int baseOffset = entry.offset;
            // Example: resizing the 50-byte segment at offset 100 to 80 gives a delta of 30 and
            // moves 150 to 180; shrinking it to 20 moves 150 to 120.
            int delta = newSize - entry.size;
            entry.size = newSize;
            if (delta != 0) {
                // Walk every occupied slot of the map (8 control bytes per group)
                // and shift the offsets of the entries that follow the changed one.
                MutableIntKeyMap map = this.offsetMap;
                Object[] values = map.values;
                long[] controls = map.metadata;
                // last is the final group index scanned. With fewer than two metadata words,
                // nothing is shifted.
                int last = controls.length - 2;
                if (last < 0) return true;

                int group = 0;
                while (true) {
                    long ctrl = controls[group];
                    // The mask equals all high bits only when every byte has bit 7 set and bit 0
                    // clear. Such groups hold no occupied slot and are skipped.
                    if (((~ctrl << 7) & ctrl & 0x8080808080808080L) != 0x8080808080808080L) {
                        // ~(group - last) is negative only when group equals last, so n is 8 for
                        // earlier groups and 7 for the last one.
                        int n = 8 - (~(group - last) >>> 31);
                        for (int m = 0; m < n; ++m) {
                            // A byte below 0x80 marks an occupied slot at index group*8+m.
                            if ((ctrl & 0xFFL) < 0x80) {
                                OffsetEntry other = (OffsetEntry) values[(group << 3) + m];
                                int offset = other.offset;
                                // Zero-size neighbours sharing the old offset also move, but the
                                // changed entry does not. A result below zero is not written.
                                if (offset >= baseOffset && other != entry) {
                                    int updated = offset + delta;
                                    if (updated >= 0) other.offset = updated;
                                }
                            }
                            ctrl >>= 8;
                        }
                        if (n != 8) return true;
                    }
                    if (group == last) return true;
                    ++group;
                }
            }
            return true;
        }
    }
}

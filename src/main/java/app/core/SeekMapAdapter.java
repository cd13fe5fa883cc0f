/*
 * Maps a seek time to a pair of seek points, with the behavior chosen by kind. Kind 0 asks each
 * segment of a CompositeSeekSource and keeps the earliest answer. Kind 1 looks the time up in a
 * SegmentIndex table. Any other kind returns a fixed SeekPointPair stored in source. Only kinds 0
 * and 1 report seekable.
 */
package app.core;

public class SeekMapAdapter implements SeekMap {
    /**
     * Not final, so kind can change after construction, and it then changes how source is cast.
     */
    public int kind;
    public final Object source;
    public final long timeOffset;

    /**
     * Creates the fixed kind-2 map with timeOffset used as the duration. Every seek resolves to
     * position 0.
     */
    public SeekMapAdapter(long timeOffset) {
        this(timeOffset, 0L);
    }

    public SeekMapAdapter(long timeOffset, long startPosition) {
        this.kind = 2;
        this.timeOffset = timeOffset;
        // A zero start reuses SeekPoint.START. Otherwise both points of the pair are at time 0 and
        // position startPosition.
        SeekPoint start = startPosition == 0 ? SeekPoint.START : new SeekPoint(0L, startPosition);
        this.source = new SeekPointPair(start, start);
    }

    public SeekMapAdapter(Object source, long timeOffset, int kind) {
        this.kind = kind;
        this.source = source;
        this.timeOffset = timeOffset;
    }

    @Override
    public final boolean isSeekable() {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                CompositeSeekSource compositeSeekSource = (CompositeSeekSource) source;
                // Segment 0 is read without a check, so the composite must hold at least one
                // segment.
                SeekPointPair seekPoints = compositeSeekSource.segments[0].getSeekPoints(timeUs);
                int index = 1;
                while (true) {
                    SeekSegment[] seekSegmentArr = compositeSeekSource.segments;
                    if (index >= seekSegmentArr.length) {
                        return seekPoints;
                    }
                    SeekPointPair candidate = seekSegmentArr[index].getSeekPoints(timeUs);
                    // Keeps the candidate with the smallest first position. On a tie the earlier
                    // segment wins because the comparison is strict.
                    if (candidate.first.position < seekPoints.first.position) {
                        seekPoints = candidate;
                    }
                    index++;
                }
            }
            case 1: {
                SegmentIndex segmentIndex = (SegmentIndex) source;
                AnimatedValue table = segmentIndex.table;
                long[] times = (long[]) table.times;
                long[] offsets = (long[]) table.offsets;
                // The request is converted from microseconds to timescale units. For example,
                // 2,500,000 µs at timescale 1000 gives 2500, before clamping.
                long target = AudioDevices.clamp(segmentIndex.timescale * timeUs / 1000000L, 0L, segmentIndex.segmentCount - 1L);
                int index = AudioDevices.binarySearch(times, target, false);
                // A search result of -1 falls back to time 0 and offset 0.
                long time = index == -1 ? 0L : times[index];
                long offset = index != -1 ? offsets[index] : 0L;
                int timescale = segmentIndex.timescale;
                // The entry is converted back to microseconds. An entry time of 2000 at timescale
                // 1000 gives 2,000,000 µs.
                long seekTimeUs = time * 1000000L / timescale;
                SeekPoint seekPoint = new SeekPoint(seekTimeUs, offset + this.timeOffset);
                // When the entry time is not exactly the request and a later entry exists, the
                // pair spans this entry and the next one. Otherwise both points are the same
                // entry. Byte positions are shifted by timeOffset in both cases.
                if (seekTimeUs != timeUs && index != times.length - 1) {
                    int next = index + 1;
                    SeekPoint nextPoint = new SeekPoint(times[next] * 1000000L / timescale, this.timeOffset + offsets[next]);
                    return new SeekPointPair(seekPoint, nextPoint);
                }
                return new SeekPointPair(seekPoint, seekPoint);
            }
            default:
                return (SeekPointPair) source;
        }
    }

    @Override
    public final long getDurationUs() {
        switch (this.kind) {
            case 0:
                // For kind 0 and the default kind, timeOffset holds the duration instead of a byte
                // shift.
                return this.timeOffset;
            case 1:
                return ((SegmentIndex) this.source).getDurationUs();
            default:
                return this.timeOffset;
        }
    }
}

/*
 * Segment description that adds a start and end position to the URI range, timescale and offset
 * kept by SegmentBase.
 */
package app.core;

public final class BoundedSegment extends SegmentBase {
    public final long rangeStart;
    public final long rangeEnd;

    public BoundedSegment(UriRange uriRange, long timescale, long presentationOffset, long rangeStart, long rangeEnd) {
        super(uriRange, timescale, presentationOffset);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}

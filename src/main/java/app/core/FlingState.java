package app.core;

/** A fling from a start position that decelerates at a constant rate (flingDecay, px/s^2). */
public final class FlingState {
    public long startPosition;
    public float flingDecay;

    public FlingState(long startPosition, float flingDecay) {
        this.startPosition = startPosition;
        this.flingDecay = flingDecay;
    }

    /** Where a fling from start with the velocity comes to rest: start + v|v| / (2 * decay). */
    public long computeFling(long start, long velocity, float decay) {
        if (decay <= 0.0f) {
            return start;
        }
        return start + (long) ((double) velocity * Math.abs((double) velocity) / (2.0 * decay));
    }

    /** As a scrollable's scrolling logic: whether deltas go along x (else along y). */
    public boolean horizontal;
    /** As a scrollable's scrolling logic: what valueAt scrolls (a DecayCurve). */
    public Object initialValue;

    /** The offset of a delta along the scroll axis (x and y float bits, packed high and low). */
    public long toPosition(float delta) {
        return horizontal ? Event.offset(delta, 0.0f) : Event.offset(0.0f, delta);
    }

    /** The offset as the scroll target takes it (the same offset; reversal is in the caller's sign). */
    public long toTime(long offset) {
        return offset;
    }

    /** The delta along the scroll axis of an offset. */
    public float toDelta(long offset) {
        return Float.intBitsToFloat((int) (horizontal ? offset >> 32 : offset));
    }

    /** Scrolls target (a DecayCurve) by the offset; returns the offset it used. source is the scroll's cause. */
    public long valueAt(Object target, long offset, int source) {
        return toPosition(((DecayCurve) target).consume(toDelta(offset)));
    }
}

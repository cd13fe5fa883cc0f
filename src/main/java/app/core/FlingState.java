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
}

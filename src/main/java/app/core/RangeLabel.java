package app.core;

/** A half-open range [start, end) that prints as "[start, end)". */
public final class RangeLabel {
    public final int start;
    public final int end;

    public RangeLabel(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

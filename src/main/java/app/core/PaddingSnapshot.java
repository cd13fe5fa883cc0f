package app.core;

/** A view's padding when it was first laid out (Material's RelativePadding). */
public final class PaddingSnapshot {
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;

    public PaddingSnapshot(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}

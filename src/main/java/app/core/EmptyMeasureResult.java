package app.core;

/** The size of a layout that was never measured: 0 by 0. */
public final class EmptyMeasureResult {
    public final int kind;
    public final int width = 0;
    public final int height = 0;

    public EmptyMeasureResult(int kind) {
        this.kind = kind;
    }
}

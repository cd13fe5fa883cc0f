package app.core;

/** Padding around content in dp (Compose's PaddingValues). */
public final class PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** start, top, end, bottom: the form of the stand-in's padding modifier. */
    public float[] toArray() {
        return new float[]{start, top, end, bottom};
    }
}

package app.core;

/** A measured size: width in the high 32 bits and height in the low 32 bits of packedSize. */
public final class MeasuredSize {
    public final long packedSize;

    public MeasuredSize(int width, int height) {
        this.packedSize = ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}

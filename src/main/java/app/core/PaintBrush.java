package app.core;

/** A brush that paints with a shader (Compose's Brush): the stand-in paints its one colour. */
public final class PaintBrush {
    public final long color;

    public PaintBrush(long color) {
        this.color = color;
    }
}

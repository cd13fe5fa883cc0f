package app.core;

/** How text is coloured (Compose's TextForegroundStyle): a colour, or a brush with an alpha. */
public class ForegroundStyle {
    /** No foreground of its own: the colour is unspecified and there is no brush. */
    public static final ForegroundStyle Unspecified = new ForegroundStyle(ColorValue.UNSPECIFIED, null, Float.NaN);

    public final long color;
    public final PaintBrush brush;
    public final float alpha;

    public ForegroundStyle(long color, PaintBrush brush, float alpha) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
    }

    public long getColor() {
        return color;
    }

    public PaintBrush getBrush() {
        return brush;
    }

    public float getAlpha() {
        return alpha;
    }
}

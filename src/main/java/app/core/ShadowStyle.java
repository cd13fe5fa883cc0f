package app.core;

/** A text shadow (Compose's Shadow): colour, offset (packed floats) and blur radius. */
public final class ShadowStyle {
    public static final ShadowStyle NONE = new ShadowStyle(ColorValue.UNSPECIFIED, 0L, 0.0f);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowStyle(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}

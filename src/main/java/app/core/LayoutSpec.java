package app.core;

/**
 * Immutable holder. The constructor copies each argument into the field of the same name without
 * checking any range.
 */
public final class LayoutSpec {
    public final int glyphCount;
    public final FontSource fontSource;
    public final int lineHeight;
    public final int baseline;
    public final int leading;
    public final int tracking;
    public final int ascent;
    public final int descent;
    public final float scale;
    public final int flags;
    public final int spacing;
    public final int direction;
    public final int maxLines;

    public LayoutSpec(int glyphCount, FontSource fontSource, int lineHeight, int baseline, int leading, int tracking, int ascent, int descent, float scale, int flags, int spacing, int direction, int maxLines) {
        this.glyphCount = glyphCount;
        this.fontSource = fontSource;
        this.lineHeight = lineHeight;
        this.baseline = baseline;
        this.leading = leading;
        this.tracking = tracking;
        this.scale = scale;
        this.flags = flags;
        this.spacing = spacing;
        this.direction = direction;
        this.maxLines = maxLines;
        this.ascent = ascent;
        this.descent = descent;
    }
}

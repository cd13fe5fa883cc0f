/*
 * Pairs a brush with an alpha so it can serve as a foreground style. It reports an unspecified
 * intrinsic size. Equality, hashing and the text form all use both fields.
 */
package app.core;

public final class BrushStyle implements ForegroundStyle {
    public final Brush brush;
    public final float alpha;

    public BrushStyle(Brush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getIntrinsicSize() {
        int i = Arrangement.marker;
        // The size is the same unspecified constant for every brush and alpha.
        return Arrangement.UNSPECIFIED;
    }

    @Override
    public final BaseBrush getStyle() {
        return this.brush;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BrushStyle) {
                BrushStyle brushStyle = (BrushStyle) o;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Float.hashCode below.
                if (brush.equals(brushStyle.brush) && Float.compare(alpha, brushStyle.alpha) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the two fields used by equals.
        return Float.hashCode(alpha) + (brush.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(brush);
        sb.append(", alpha=");
        return KeyBuilder.appendAndClose(sb, alpha, ')');
    }
}

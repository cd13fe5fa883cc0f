/*
 * Immutable pairing of a BorderWidth and a BorderShape with value equality, hashing, a text form
 * and a shared DEFAULT instance. The inset that equals, hashCode and toString handle is the
 * constant 0.0f rather than a field, so only border and shape can differ between instances.
 */
package app.core;

public final class BorderStyle {

    public static final BorderStyle DEFAULT;
    public final BorderWidth border;
    public final BorderShape shape;

    public BorderStyle(BorderWidth border, BorderShape shape) {
        this.border = border;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (other != null && BorderStyle.class == other.getClass()) {
            BorderStyle that = (BorderStyle) other;
            return border.equals(that.border)
                    && SizeUnits.sameSize(0.0f, 0.0f)
                    && ObjectUtils.areEqual(shape, that.shape);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int base = Checks.hashFloat(0.0f, border.hashCode() * 31, 31);
        return shape.hashCode() + base;
    }

    @Override
    public final String toString() {
        return "Border(border=" + border + ", inset=" + SizeUnits.format(0.0f) + ", shape=" + shape + ")";
    }

    static {
        long value = ColorValues.defaultColor;
        // Zero-width border filled with the default color, paired with the default shape.
        DEFAULT = new BorderStyle(new BorderWidth(0.0f, new ColorFill(value)), ShapeValues.defaultShape);
    }
}

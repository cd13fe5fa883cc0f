/*
 * An immutable rectangle given by its four edges. Width and height are derived from the edges, and
 * intersect combines two rectangles into a new one without checking whether they overlap. Equality
 * and hashing compare the edge bits through Float.compare and Float.hashCode.
 */
package app.core;

/** A rectangle of float edges (Compose's geometry Rect). */
public final class FloatRect {
    public static final FloatRect Zero = new FloatRect(0f, 0f, 0f, 0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    /** True when the rectangle has no area. */
    public boolean isEmpty() {
        // Zero or negative width or height counts as empty, so the intersection of disjoint
        // rectangles reads as empty. NaN edges make both comparisons false, so such a rectangle is
        // not empty.
        return left >= right || top >= bottom;
    }

    /** The overlap of this rectangle and other. */
    public FloatRect intersect(FloatRect other) {
        // Disjoint inputs give an inverted result rather than Zero. For example, (0,0,1,1) with
        // (2,2,3,3) gives (2,2,1,1), whose width is -1 and which isEmpty reports as empty.
        return new FloatRect(Math.max(left, other.left), Math.max(top, other.top), Math.min(right, other.right),
                Math.min(bottom, other.bottom));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatRect)) {
            return false;
        }
        FloatRect r = (FloatRect) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches what
        // Float.hashCode does in hashCode.
        return Float.compare(left, r.left) == 0 && Float.compare(top, r.top) == 0
                && Float.compare(right, r.right) == 0 && Float.compare(bottom, r.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}

package app.core;

/** Where a laid-out element sits (Compose's LayoutCoordinates), in root coordinates. */
public interface LayoutCoordinates {
    /** The coordinates of the enclosing layout, or null at the root. */
    LayoutCoordinates getParentCoordinates();

    /** The bounds in root coordinates. */
    FloatRect boundsInRoot();

    boolean isAttached();

    /** The size in pixels, packed as (width << 32) | height. */
    default long getSize() {
        FloatRect b = boundsInRoot();
        return ((long) (int) b.getWidth() << 32) | ((int) b.getHeight() & 0xFFFFFFFFL);
    }

    /** The bounds of source relative to this layout; with clipBounds, cut to this layout's size. */
    default FloatRect localBoundingBoxOf(LayoutCoordinates source, boolean clipBounds) {
        FloatRect own = boundsInRoot();
        FloatRect other = source.boundsInRoot();
        FloatRect box = new FloatRect(other.left - own.left, other.top - own.top, other.right - own.left, other.bottom - own.top);
        return clipBounds ? box.intersect(new FloatRect(0f, 0f, own.getWidth(), own.getHeight())) : box;
    }
}

package app.core;

/** A rectangle in floats (Compose's Rect). Offsets are packed longs: x bits high, y bits low. */
public final class Event {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Event(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.x = left;
        this.y = top;
    }

    /** The empty rectangle at the origin. */
    public static final Event ZERO = new Event(0.0f, 0.0f, 0.0f, 0.0f);
    /** The left and top edges (a cursor rectangle's position). */
    public final float x;
    public final float y;

    /** Width and height, packed as float bits high and low. */
    public long packed() {
        return offset(right - left, bottom - top);
    }

    public static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public boolean overlaps(Event other) {
        return right > other.left && other.right > left && bottom > other.top && other.bottom > top;
    }

    /** Whether the packed offset lies inside; the right and bottom edges are outside. */
    public boolean contains(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return x >= left && x < right && y >= top && y < bottom;
    }

    public long center() {
        return offset(left + (right - left) / 2.0f, top + (bottom - top) / 2.0f);
    }

    /** The top-left corner, packed as float bits high and low (Compose's Rect.topLeft). */
    public long result() {
        return offset(left, top);
    }

    /** This rectangle moved by the packed offset (Compose's Rect.translate(offset)). */
    public Event merge(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) offset);
        return new Event(left + dx, top + dy, right + dx, bottom + dy);
    }

    @Override
    public String toString() {
        return "Rect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}

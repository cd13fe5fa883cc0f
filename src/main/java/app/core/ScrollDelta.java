/*
 * Keeps a text field's scroll offset so the cursor stays visible. scroll recomputes maxOffset from
 * the content and container sizes. It then shifts offset just far enough to bring the cursor's
 * span along the orientation into view, clamped to 0..maxOffset.
 */
package app.core;

/** A scroll offset kept within 0..maxOffset. */
public final class ScrollDelta {
    /** A mutable float. */
    public static final class FloatValue {
        private float value;

        public FloatValue(float value) {
            this.value = value;
        }

        public float get() {
            return value;
        }

        public float toFloat() {
            return value;
        }

        public void set(float value) {
            this.value = value;
        }
    }

    public final FloatValue offset = new FloatValue(0.0f);
    public final FloatValue maxOffset = new FloatValue(0.0f);

    /**
     * Scrolls so the cursor (cursorRect, along orientation) stays inside a container of
     * containerSize showing content of contentSize (Compose's TextFieldScrollerPosition.update).
     */
    public void scroll(Orientation orientation, Event cursorRect, int containerSize, int contentSize) {
        float difference = contentSize - containerSize;
        maxOffset.set(Math.max(0.0f, difference));
        float start = orientation == Orientation.Vertical ? cursorRect.top : cursorRect.left;
        float end = orientation == Orientation.Vertical ? cursorRect.bottom : cursorRect.right;
        float visibleStart = offset.get();
        float visibleEnd = visibleStart + containerSize;
        float move = 0.0f;
        // With container 100, offset 0 and cursor 120..130, move is 30 and offset becomes 30 if
        // content allows. A cursor running past the end takes precedence. A cursor taller than the
        // container is never pulled back toward its start.
        if (end > visibleEnd) {
            move = end - visibleEnd;
        } else if (start < visibleStart && end - start <= containerSize) {
            move = start - visibleStart;
        }
        // When content is smaller than the container, difference is negative, so offset clamps to
        // 0.
        offset.set(Math.max(0.0f, Math.min(visibleStart + move, Math.max(0.0f, difference))));
    }
}

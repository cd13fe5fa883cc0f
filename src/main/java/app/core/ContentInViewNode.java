package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A scroll container that brings its children's rectangles into view (Compose foundation's
 * ContentInViewNode): its viewport size (-1 before it is placed), its queue of pending requests
 * and the bounds of the focused child it keeps in view. SwitchTask's kinds 2 and 3 run over it;
 * the measuring of a concrete container is its subclass's.
 */
public abstract class ContentInViewNode {
    public long viewportSize = -1L;
    public final BringIntoViewQueue requests = new BringIntoViewQueue();
    public Function0 focusedChildBounds;
    public boolean trackingFocusedChild;

    /** How far to scroll, as a packed offset, so that rect lies inside a container of size containerSize. */
    public abstract long relocationOffset(Event rect, long containerSize, long offset);

    /** The container's size, packed width high and height low. */
    public abstract long containerSize();

    /** The scroll distance still to go for the pending requests under spec. */
    public abstract float scrollDelta(BringIntoViewSpec spec, long offset);

    /** Whether rect shows as far as it can inside the container of the given size. */
    public abstract boolean isMaxVisible(Event rect, long offset, long size);

    /** isMaxVisible in Kotlin's default-argument form: mask bit 1 gives offset 0, bit 2 the viewport size. */
    public static boolean isMaxVisible(ContentInViewNode node, Event rect, long offset, long size, int mask) {
        return node.isMaxVisible(rect, (mask & 1) != 0 ? 0L : offset, (mask & 2) != 0 ? node.viewportSize : size);
    }
}

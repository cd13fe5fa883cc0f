package app.core;

/** A node that can bring a child's rectangle into view (Compose's BringIntoViewParent). */
public interface LayoutChild {
    /** Brings the rectangle that measure gives, in coordinates, into view; suspends until done. */
    Object runWithContext(PlaybackSession coordinates, MeasureBlock measure, Continuation2 cont);
}

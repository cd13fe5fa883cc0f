package app.core;

/** Something that can be scrolled by a delta in pixels (Compose's ScrollableState). */
public interface ScrollTarget {
    /** Consumes as much of delta as it can; returns the part consumed. */
    float dispatchScroll(float delta);
}

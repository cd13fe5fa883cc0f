package app.core;

/** The region a scroll brings into view, in the scrollable's coordinates. */
public final class ScrollBounds {
    public final Event bounds;

    public ScrollBounds(Event bounds) {
        this.bounds = bounds;
    }
}

package app.core;

/**
 * The layout coordinates of a layout node (Compose's LayoutCoordinates): its bounds in the root and
 * the last modifier node of its chain.
 */
public class PlaybackSession {
    public Event boundsInRoot = Event.ZERO;
    public Props tail = new Props();

    /** The last modifier node of the chain (whether it is attached tells whether the coordinates are). */
    public Props tailNode() {
        return tail;
    }

    /** The bounding box of other's bounds in these coordinates (Compose's localBoundingBoxOf); clip is unused. */
    public Event measure(PlaybackSession other, boolean clip) {
        Event b = other.boundsInRoot;
        return new Event(b.left - boundsInRoot.left, b.top - boundsInRoot.top, b.right - boundsInRoot.left,
                b.bottom - boundsInRoot.top);
    }
}

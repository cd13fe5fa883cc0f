package app.core;

/** A placed layout's coordinates (Compose's LayoutCoordinates), as far as the app's code asks. */
public interface Owner {
    /** The bounds of source's layout in this one's coordinates, clipped to this one when clip is set. */
    Event getRelativeRect(Owner source, boolean clip);
}

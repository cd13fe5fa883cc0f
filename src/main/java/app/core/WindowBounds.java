package app.core;

import android.graphics.Rect;

/** The bounds of a window. */
public final class WindowBounds {
    public final Rect bounds;

    public WindowBounds(Rect bounds) {
        this.bounds = bounds;
    }
}

/*
 * Pairs a window's bounds with its display density; the Rect constructor wraps the bounds in a
 * WindowBounds and delegates to the main constructor.
 */
package app.core;

import android.graphics.Rect;

/** A window's bounds and display density (androidx.window's WindowMetrics). */
public class WindowMetricsInfo {
    public final WindowBounds bounds;
    public final float density;

    public WindowMetricsInfo(WindowBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowMetricsInfo(Rect bounds, float density) {
        this(new WindowBounds(bounds), density);
    }
}

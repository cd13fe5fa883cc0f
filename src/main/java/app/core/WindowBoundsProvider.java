/*
 * Gives an activity's window bounds; computeBounds delegates to getWindowBounds, and Companion
 * holds the default DefaultBoundsHolder.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    public static final DefaultBoundsHolder Companion = DefaultBoundsHolder.DEFAULT;

    Rect getWindowBounds(Activity activity);

    /** The window bounds for the given activity. */
    default Rect computeBounds(Activity activity) {
        return getWindowBounds(activity);
    }
}

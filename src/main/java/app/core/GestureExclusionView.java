/*
 * A FocusDirection subtype that excludes system gestures across the whole area of a given view.
 */
package app.core;

import android.graphics.Rect;

public class GestureExclusionView extends FocusDirection {
    @Override
    public final void applySystemGestureExclusion(View2 view, int width, int height) {
        // A single rectangle from (0,0) to (width,height) covers the full view bounds.
        view.setSystemGestureExclusionRects(AppUtils.arrayListOf(new Rect[]{new Rect(0, 0, width, height)}));
    }

    public GestureExclusionView(int direction) {
        super(direction);
    }
}

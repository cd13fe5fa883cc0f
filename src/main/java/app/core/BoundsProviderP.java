package app.core;

import android.app.Activity;
import android.graphics.Rect;

/** Window bounds on API 28 and below: the default display's app area. */
public final class BoundsProviderP implements WindowBoundsProvider {
    public static final BoundsProviderP INSTANCE = new BoundsProviderP();

    private BoundsProviderP() {
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}

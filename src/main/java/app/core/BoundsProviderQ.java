/*
 * Reads the activity's window bounds on API 29 from the configuration's windowConfiguration field
 * by reflection. A failed lookup falls back to BoundsProviderP's default-display size.
 */
package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;

/** Window bounds on API 29: the window configuration's bounds, else the display's app area. */
public final class BoundsProviderQ implements WindowBoundsProvider {
    public static final BoundsProviderQ INSTANCE = new BoundsProviderQ();

    private BoundsProviderQ() {
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        try {
            // A missing field or method, refused access or a null windowConfiguration
            // (NullPointerException) all land in the catch below.
            Object windowConfiguration = Configuration.class.getDeclaredField("windowConfiguration").get(config);
            // A new Rect is returned so callers can change it without touching the configuration's
            // own bounds.
            return new Rect((Rect) windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return BoundsProviderP.INSTANCE.getWindowBounds(activity);
        }
    }
}

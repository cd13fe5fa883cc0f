/*
 * Reads window density and bounds from the platform WindowManager's current window metrics. The
 * class holds no state, so the shared Platform and Fallback instances behave the same way.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsHelper implements ScaleProvider, WindowMetricsSource {
    public static final WindowMetricsHelper Platform = new WindowMetricsHelper();
    public static final WindowMetricsHelper Fallback = new WindowMetricsHelper();

    @Override
    public float getScale(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowMetricsData computeWindowMetrics(ContextWrapper parent, ScaleProvider scaleProvider) {
        WindowManager systemService;
        // A UI context supplies its own WindowManager; any other context falls back to the
        // application context's.
        if (parent.isUiContext()) {
            systemService = parent.getSystemService(WindowManager.class);
        } else {
            systemService = parent.getApplicationContext().getSystemService(WindowManager.class);
        }
        // requireNonNull throws if the bounds are null; the current metrics are fetched once for
        // the bounds and again for the density.
        return new WindowMetricsData(Objects.requireNonNull(systemService.getCurrentWindowMetrics().getBounds()), systemService.getCurrentWindowMetrics().getDensity());
    }
}

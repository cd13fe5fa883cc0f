package app.core;

import android.content.ContextWrapper;

/** Computes the current window metrics of a UI context (androidx.window's WindowMetricsCalculator). */
public interface WindowMetricsSource {
    WindowMetricsInfo computeMetrics(ContextWrapper context, ScaleProvider densityProvider);
}

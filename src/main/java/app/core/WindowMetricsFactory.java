package app.core;

import android.content.ContextWrapper;

/** Creates the window metrics of a context. */
public interface WindowMetricsFactory {
    BoundsMetrics createWindowMetrics(ContextWrapper context, ScaleProvider densityProvider);
}

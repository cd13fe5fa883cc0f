package app.core;

import android.graphics.Rect;

/** Window metrics made from bounds and a density. */
public final class BoundsMetrics extends WindowMetricsInfo {
    public BoundsMetrics(Rect bounds, float density) {
        super(bounds, density);
    }
}

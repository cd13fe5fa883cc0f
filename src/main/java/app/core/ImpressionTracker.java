package app.core;

import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the ad impressions that the ad SDK reports to its listener. */
public final class ImpressionTracker {
    public static final List<LevelPlayImpressionData> impressions = Collections.synchronizedList(new ArrayList<>());
    public static final LevelPlayImpressionDataListener listener = impressions::add;

    private ImpressionTracker() {
    }
}

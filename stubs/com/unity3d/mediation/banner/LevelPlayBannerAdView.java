// Stands in for the LevelPlay (ironSource/Unity) SDK's banner ad view, which the registry does not serve.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner ad view; this stand-in shows no ad. */
public class LevelPlayBannerAdView extends FrameLayout {
    public LevelPlayBannerAdView(Context context) {
        super(context);
    }

    /** Whether the banner loads new ads on its own. */
    private boolean autoRefresh = true;

    public void pauseAutoRefresh() {
        autoRefresh = false;
    }

    public void resumeAutoRefresh() {
        autoRefresh = true;
    }

    /** Releases the banner; the view is empty afterwards. */
    public void destroy() {
        removeAllViews();
    }
}

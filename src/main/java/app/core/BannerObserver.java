/*
 * Pauses a banner ad's automatic refresh when its lifecycle owner pauses and resumes it on resume.
 * It takes effect only once added as an observer to a Lifecycle.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.unity3d.mediation.banner.LevelPlayBannerAdView;

/** Pauses a banner ad's auto-refresh while its screen is paused and resumes it afterwards. */
public final class BannerObserver implements LifecycleEventObserver {
    public final LevelPlayBannerAdView banner;

    public BannerObserver(LevelPlayBannerAdView banner) {
        this.banner = banner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event, such as ON_STOP or ON_DESTROY, leaves the refresh state as it is.
        if (event == Lifecycle.Event.ON_PAUSE) {
            banner.pauseAutoRefresh();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            banner.resumeAutoRefresh();
        }
    }
}

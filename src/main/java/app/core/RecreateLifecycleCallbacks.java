/*
 * Tracks one activity through the application's lifecycle callbacks, setting started when it
 * starts and, when it is destroyed, setting destroyed and dropping the reference; other activities
 * and the other callbacks are ignored.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated (androidx's ActivityRecreator.LifecycleCheckCallbacks):
 * notes when it starts and when it is destroyed, and the token of the recreation under way.
 */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object currentlyRecreatingToken;
    public boolean started;
    public boolean destroyed;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compares by identity, so only the exact instance passed to the constructor counts.
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // Clearing the reference stops this callback from holding the destroyed activity, and
            // later callbacks for that instance no longer match.
            this.activity = null;
            destroyed = true;
        }
    }
}

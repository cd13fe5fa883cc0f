/*
 * Wraps an ActivityOptions so its pending-intent background activity start setting can be applied
 * according to the running API level.
 */
package app.core;

import android.app.ActivityOptions;
import android.os.Build;

public final class ActivityLaunchOptions extends Launcher {
    public final ActivityOptions options;

    public ActivityLaunchOptions(ActivityOptions activityOptions) {
        this.options = activityOptions;
    }

    /**
     * On API 34+ the mode passes straight through; on 33 only a boolean exists, so every mode
     * except 2 allows the launch; below 33 nothing changes.
     */
    public final ActivityLaunchOptions setBackgroundActivityStartMode(int i) {
        if (Build.VERSION.SDK_INT >= 34) {
            this.options.setPendingIntentBackgroundActivityStartMode(i);
        } else if (Build.VERSION.SDK_INT >= 33) {
            this.options.setPendingIntentBackgroundActivityLaunchAllowed(i != 2);
        }
        return this;
    }
}

/*
 * Flips the stored watch-notification flag to the opposite of the enabled value given at
 * construction, so each instance always toggles in one direction. Turning updates on also
 * schedules the watch notifications and may ask for the notification permission through launcher.
 * The counter goes up by one on every call, whichever way the switch went.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The watching-updates switch: turns updates off, or on again; turning them on schedules the
 * background check and, where Android asks for it, requests the notification permission.
 */
public final class ToggleUpdatesAction implements Function0 {
    public final Context context;
    public final boolean enabled;
    public final ManagedActivityResultLauncher launcher;
    public final MutableIntState counter;

    public ToggleUpdatesAction(Context context, boolean enabled, ManagedActivityResultLauncher launcher, MutableIntState counter) {
        this.context = context;
        this.enabled = enabled;
        this.launcher = launcher;
        this.counter = counter;
    }

    @Override
    public Object invoke() {
        new WatchNotificationStore(context).prefs.edit().putBoolean("enabled", !enabled).apply();
        if (!enabled) {
            NotificationHelper.scheduleWatchNotifications(context);
            // The runtime POST_NOTIFICATIONS permission exists only from API 33 on. A null
            // launcher skips the request, but the setting still turns on.
            if (Build.VERSION.SDK_INT >= 33 && launcher != null
                    && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                launcher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        counter.setIntValue(counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}

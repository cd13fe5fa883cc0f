package app.core;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.ixroro.dijlatv.MainActivity;
import com.ixroro.dijlatv.notifications.AnnouncementWorker;

/**
 * MainActivity's delayed start-up jobs. Kind 3 runs 3 s after onCreate; kinds 0 and 1 run 5 s and
 * kind 2 12 s after each resume. Nothing runs once the activity is finishing or destroyed.
 */
public final class StartupRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public StartupRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0:
                // The unforced check: at most one every 15 minutes, silent when nothing is new.
                ((UpdateInstaller) activity.updateManager$delegate.getValue()).checkForUpdate(false);
                return;
            case 1:
                // Keeps the periodic watch-notification work scheduled (only while enabled).
                NotificationHelper.scheduleWatchNotifications(activity);
                return;
            case 2:
                // Keeps the in-app announcements feed check scheduled.
                AnnouncementWorker.schedule(activity);
                return;
            case 3:
                // Android 13 and later need the notification permission for watch notifications.
                if (Build.VERSION.SDK_INT >= 33
                        && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    activity.activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                return;
            default:
                throw new IllegalStateException("Unknown start-up job " + kind);
        }
    }
}

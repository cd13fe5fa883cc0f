/*
 * Makes sure a low-importance notification channel exists, then passes each progress request to
 * media3's DownloadNotificationHelper, which is bound to that channel's id.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import java.util.List;

/** Builds the download service's progress notification on its own channel. */
public final class DownloadNotifier {
    public static final String CHANNEL_ID = "downloads";

    public final Context context;
    public final DownloadNotificationHelper helper;

    public DownloadNotifier(Context context) {
        this.context = context;
        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only when it is missing, so building another notifier leaves
            // an existing channel as it is.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
            }
        }
        this.helper = new DownloadNotificationHelper(context, CHANNEL_ID);
    }

    public Notification progress(List<Download> downloads, int notMetRequirements) {
        // Uses the system download icon with no content intent and no message; notMetRequirements
        // is passed through from the caller unchanged.
        return helper.buildProgressNotification(context, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements);
    }
}

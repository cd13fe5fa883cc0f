package app.core;

import android.content.Context;
import android.content.Intent;

/** The intent a watching-updates notification opens: the entry's title, or the updates page when none. */
public final class WatchNotificationIntents {
    private WatchNotificationIntents() {
    }

    public static Intent open(Context context, WatchNotification entry) {
        return NotificationHelper.buildIntent(context,
                entry == null ? null : new WatchUpdate(entry.key, entry.season, entry.episode));
    }
}

package app.core;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** The app's notification manager (NotificationManagerCompat) for a context. */
public final class NotificationManagerWrapper {
    public final NotificationManagerCompat manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }
}

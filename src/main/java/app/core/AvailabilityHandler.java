/*
 * Handler that, on message 1, asks the AvailabilityHelper for an availability code against the
 * required version. For codes 1, 2, 3 and 9 it shows a notification through the helper, passing it
 * a PendingIntent built from the helper's resolution intent. It runs on the creating thread's
 * Looper, or on the main Looper when that thread has none. Every other message code is ignored.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

public final class AvailabilityHandler extends BaseHandler {
    public final AvailabilityHelper availabilityHelper;
    public final Context appContext;
    public AvailabilityHandler(AvailabilityHelper availabilityHelper, Context context) {
        // Если текущий поток имеет Looper, используем его, иначе главный поток
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);

        this.availabilityHelper = availabilityHelper;
        // The application context is kept rather than the passed one, so the handler does not hold
        // on to a shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                int requiredVersion = AvailabilityCodes.requiredVersion;

                AvailabilityHelper helper = this.availabilityHelper;
                Context context = this.appContext;

                int code = helper.checkAvailability(context, requiredVersion);
                int flag = FlagsHolder.flag;

                // Уведомление показывается только для кодов 1, 2, 3 и 9
                if (code == 1 || code == 2 || code == 3 || code == 9) {
                    Intent intent = helper.getResolutionIntent(context, "n", code);

                    PendingIntent activity;
                    // When there is no resolution intent, the notification is still shown, with a
                    // null PendingIntent.
                    if (intent == null) {
                        activity = null;
                    } else {
                        activity = PendingIntent.getActivity(context, 0, intent, 201326592);
                    }

                    helper.showNotification(context, code, activity);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}

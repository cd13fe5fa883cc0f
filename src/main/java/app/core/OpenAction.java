package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action of the main screen (the daily notice's "not now" is MadFlixActions kind 1,
 * the home customisation's reset its kind 0):
 * (state, Context) is the notification permission prompt's "Allow": the prompt hides and, on
 * Android 13 and later (where notifications need the permission), the permission is asked for from
 * the activity, or without one the app's notification settings open.
 */
public final class OpenAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final MutableState state;

    public OpenAction(MutableState visible, Context context) {
        this.kind = 2;
        this.receiver = context;
        this.state = visible;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                state.setValue(Boolean.FALSE);
                Context context = (Context) receiver;
                if (Build.VERSION.SDK_INT >= 33 && context instanceof Activity) {
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
                } else if (Build.VERSION.SDK_INT >= 33) {
                    Intent settings = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(settings);
                    } catch (RuntimeException noSettingsApp) {
                        // No settings screen to open: the prompt stays closed.
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

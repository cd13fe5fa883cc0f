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
 * Two no-argument actions of the main screen, chosen by the constructor (the daily notice's "not now"
 * is MadFlixActions kind 1):
 * (PageState, state) opens the home customisation: the state gets the stored choice
 * (PageState.load: pinned countries and channels);
 * (state, Context) is the notification permission prompt's "Allow": the prompt hides and, on
 * Android 13 and later (where notifications need the permission), the permission is asked for from
 * the activity, or without one the app's notification settings open.
 */
public final class OpenAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final MutableState state;

    public OpenAction(PageState pageState, MutableState listing) {
        this.kind = 0;
        this.receiver = pageState;
        this.state = listing;
    }

    public OpenAction(MutableState visible, Context context) {
        this.kind = 2;
        this.receiver = context;
        this.state = visible;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(((PageState) receiver).load());
                break;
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

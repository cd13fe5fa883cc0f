/*
 * Runs one action on the captured context, chosen by kind, when invoked. Only kind 9 is handled:
 * it opens the system notification settings screen for this app's package.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions on a context by kind; kind 9 opens the app's notification settings. */
public final class ContextAction implements Function0 {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                // The new-task flag lets the start succeed from a context that is not an activity.
                context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return Unit.INSTANCE;
            default:
                // An unknown kind fails when invoked, not when constructed.
                throw new IllegalStateException("Unknown context action " + kind);
        }
    }
}

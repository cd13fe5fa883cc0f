package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlinx.coroutines.Job;

/**
 * Handles a click on an update dialog with one of three actions, fixed by the mode given at
 * construction. The button index passed to onClick plays no part in the choice.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    public final UpdateInstaller host;

    public DialogClickHandler(final UpdateInstaller host, final int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            // Mode 0 opens the system screen that grants this app permission to install unknown
            // apps. If startActivity throws, the error is wrapped in a FailureResult instead of
            // escaping the click.
            case 0:
                Context context = this.host.activity;
                Object result;
                try {
                    // The "package:" URI with this app's package name points the settings screen
                    // at this app.
                    context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName())));
                    result = UnitValue.INSTANCE;
                } catch (Throwable th) {
                    result = new FailureResult(th);
                }
                // The settings screen could not be opened; tell the user where to go instead.
                if (ResultUtils.exceptionOrNull(result) != null) {
                    this.host.showToast("Open Android settings to allow CINEVIEW updates.", "افتح إعدادات Android للسماح بتحديثات CINEVIEW.");
                    return;
                }
                return;
            // Mode 1 clears the pending update both in memory and under the "pending" preference
            // key, so neither copy of that state survives.
            case 1:
                UpdateInstaller installer = this.host;
                installer.pendingUpdate = null;
                installer.prefs.edit().remove("pending").apply();
                return;
            // Any other mode cancels the running update job, if there is one. If updateJob is
            // null, the click does nothing.
            default:
                Job job = this.host.updateJob;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
        }
    }
}

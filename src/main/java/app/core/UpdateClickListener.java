package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;

/**
 * "Update" in the update dialog: shows a progress dialog (whose Cancel cancels the job) and starts
 * the download and install of the update (SuspendTask2 kind 5) as the installer's update job.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final UpdateInstaller installer;
    public final UpdateInfo updateInfo;

    public UpdateClickListener(UpdateInstaller installer, UpdateInfo updateInfo) {
        this.installer = installer;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProgressBar progressBar = new ProgressBar(installer.activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        AlertDialog progressDialog = new AlertDialog.Builder(installer.activity)
                .setView(progressBar)
                .setCancelable(false)
                .setNegativeButton(installer.localize("Cancel", "إلغاء"), new DialogClickHandler(installer, 2))
                .show();
        installer.updateJob = CoroutineLauncher.launch(AppUtils.scopeOf(installer.activity), null, null,
                new SuspendTask2(5, progressDialog, installer, updateInfo, progressBar, 0), 3);
    }
}

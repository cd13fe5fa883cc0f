package app.core;

import android.app.Activity;

/** A dialog shown over an activity: whether it is shown and the activity it belongs to. */
public class DialogViewModel extends DialogOwnerFragment {
    public Activity hostActivity;
    public boolean shown;

    /** The activity the dialog is shown over, or null once detached. */
    public Activity getHostActivity() {
        return hostActivity;
    }

    /** Hides the dialog (allowStateLoss and fromOnDismiss as androidx's DialogFragment.dismissInternal). */
    public void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        shown = false;
        if (dialog != null && !fromOnDismiss) {
            dialog.dismiss();
        }
    }
}

/*
 * Dismiss listener that forwards a dialog's dismissal to the owning Fragment's onDismiss. It
 * passes the fragment's own dialog field, not the DialogInterface it receives.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   public final Fragment owner;

   public DialogDismissListener(Fragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      Fragment owner = this.owner;
      Dialog dialog = owner.dialog;
      // If the fragment no longer holds a dialog, the dismissal is dropped without calling
      // onDismiss.
      if (dialog != null) {
         owner.onDismiss(dialog);
      }

   }
}

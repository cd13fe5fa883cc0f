/*
 * Handles a click on a GBC screen button, with the action value choosing one of two exits. A
 * nonzero action closes a child ConsentDialog if one is found, launches a BackgroundTask in the
 * app scope on the IO dispatcher, dismisses the host and finishes its activity. Action zero
 * instead reports a DISMISSED DisplayInfo with regulation NA to the view model's CMP callback,
 * then dismisses and finishes the same way. Both branches need the host's viewModel to be set
 * first.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.inmobi.cmp.ChoiceCmpCallback;
import com.inmobi.cmp.core.cmpapi.status.DisplayStatus;
import com.inmobi.cmp.model.DisplayInfo;
import com.inmobi.cmp.model.Regulations;

public final class DialogClickListener implements View.OnClickListener {
   public final GbcFragment host;
   public final int action;

   public DialogClickListener(GbcFragment host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      GbcFragment host = this.host;
      if (action != 0) {
         // Close the child dialog, start the background task and leave the screen
         BaseFragment found = host.getChildManager().findByTag("");
         // A missing child, or a child of another type, counts as absent, so no close is
         // attempted.
         if (!(found instanceof ConsentDialog)) {
            found = null;
         }

         ConsentDialog dialog = (ConsentDialog)found;
         if (dialog != null) {
            dialog.close();
         }

         if (host.viewModel != null) {
            CoroutineDispatcher dispatcher = Dispatchers.io;
            CoroutineLauncher.launch(AppScope.instance, DispatcherIo.instance, null, new BackgroundTask(2, null, 1), 2);
            // Both branches dismiss the host with both flags false before finishing the activity,
            // and finish only when an activity is returned.
            host.dismissDialog(false, false);
            Activity activity = host.getHostActivity();
            if (activity != null) {
               activity.finish();
            }
         } else {
            // An unset viewModel ends the click here, so no task is launched and the screen stays
            // open.
            ObjectUtils.throwUninitialized("viewModel");
            throw null;
         }
      } else {
         // Report the dismissal to the CMP callback and leave the screen
         GbcViewModel viewModel = host.viewModel;
         if (viewModel != null) {
            DisplayInfo info = new DisplayInfo(DisplayStatus.DISMISSED, "User dismissed GBC screen", Regulations.NA, true);
            ChoiceCmpCallback callback = viewModel.callback;
            // Without a callback nobody is notified, but the screen still closes.
            if (callback != null) {
               callback.onCMPUIStatusChanged(info);
            }

            host.dismissDialog(false, false);
            Activity activity = host.getHostActivity();
            if (activity != null) {
               activity.finish();
            }
         } else {
            ObjectUtils.throwUninitialized("viewModel");
            throw null;
         }
      }
   }
}

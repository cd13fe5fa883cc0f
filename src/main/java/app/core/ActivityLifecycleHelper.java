/*
 * Forwards lifecycle events to an activity's registry and attaches a reporting fragment to an
 * activity. addObserver acts only when the activity exposes a LifecycleRegistry.
 * injectReportFragment registers callbacks on API 29 and later, then adds the fragment under a
 * fixed tag unless one already exists.
 */
package app.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleHelper {
   public static void addObserver(Activity activity, LifecycleEvent event) {
      event.getClass();
      if (activity instanceof LifecycleActivity) {
         Lifecycle lifecycle = ((LifecycleActivity) activity).getLifecycle();
         if (lifecycle instanceof LifecycleRegistry) {
            ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
         }
      }
   }

   public static void injectReportFragment(Activity activity) {
      if (Build.VERSION.SDK_INT >= 29) {
         LifecycleCallbacks.registerIn(activity);
      }

      FragmentManager manager = activity.getFragmentManager();
      if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         manager.beginTransaction()
               .add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
         // Runs the commit now, so a second call on the same activity finds the tag and adds
         // nothing.
         manager.executePendingTransactions();
      }
   }
}

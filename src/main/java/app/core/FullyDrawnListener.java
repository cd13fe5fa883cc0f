/*
 * Runs a pending action on the next draw of an activity's decor view, and removes itself as a draw
 * listener once the activity's fully drawn reporter has reported, or once ten seconds have passed
 * with no action pending. dispatched records whether the listener is currently registered.
 */
package app.core;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;

public final class FullyDrawnListener implements FullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {

   public final ComponentActivity activity;
   public final long deadline;
   public boolean dispatched;
   public Runnable pendingAction;

   public FullyDrawnListener(ComponentActivity activity) {
      this.activity = activity;
      // Ten seconds on the uptime clock after construction, compared against in onDraw.
      this.deadline = SystemClock.uptimeMillis() + 10000L;
   }

   public final void register(View view) {
      if (!this.dispatched) {
         this.dispatched = true;
         view.getViewTreeObserver().addOnDrawListener(this);
      }

   }

   @Override
   public final void execute(Runnable action) {
      this.pendingAction = action;
      View decorView = this.activity.getWindow().getDecorView();
      // When registered, invalidating forces a draw so onDraw picks up the action; invalidate must
      // run on the main thread, hence postInvalidate elsewhere.
      if (this.dispatched) {
         if (ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            decorView.invalidate();
         } else {
            decorView.postInvalidate();
         }
      } else {
         decorView.postOnAnimation(new TaskRunnable(this, 15));
      }

   }

   @Override
   public final void onDraw() {
      Runnable action = this.pendingAction;
      if (action != null) {
         action.run();
         this.pendingAction = null;
         DrawReporter reporter = this.activity.getFullyDrawnReporter();
         boolean reported;
         synchronized(reporter.lock) {
            reported = reporter.reported;
         }

         if (reported) {
            this.dispatched = false;
            // Removal is posted because a draw listener cannot be removed from inside onDraw; run
            // does it on a later turn of the loop.
            this.activity.getWindow().getDecorView().post(this);
         }
      } else if (SystemClock.uptimeMillis() > this.deadline) {
         this.dispatched = false;
         this.activity.getWindow().getDecorView().post(this);
      }

   }

   @Override
   public final void run() {
      this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
   }
}

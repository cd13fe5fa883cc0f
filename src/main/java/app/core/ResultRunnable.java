/*
 * Defers one of five static calls on a target until the Runnable runs, choosing it by the action
 * code.
 */
package app.core;

public final class ResultRunnable implements Runnable {
   public final int action;
   public final com.ironsource.z2 target;

   public ResultRunnable(com.ironsource.z2 target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            com.ironsource.z2.N(this.target);
            return;
         case 1:
            com.ironsource.z2.M(this.target);
            return;
         case 2:
            com.ironsource.z2.L(this.target);
            return;
         case 3:
            com.ironsource.z2.O(this.target);
            return;
         // Any action outside 0 to 3, negatives included, takes this branch.
         default:
            com.ironsource.z2.P(this.target);
            return;
      }
   }
}

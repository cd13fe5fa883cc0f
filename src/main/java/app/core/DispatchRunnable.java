/*
 * Runs one static method of v9 on the stored instance; which method is fixed by kind when the
 * runnable is built.
 */
package app.core;

import com.ironsource.v9;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final v9 v9Instance;

   public DispatchRunnable(final v9 instance, final int kind) {
      this.kind = kind;
      this.v9Instance = instance;
   }

   // kind selects which static callback of v9 is run for the instance
   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            v9.g(this.v9Instance);
            break;
         case 1:
            v9.e(this.v9Instance);
            break;
         case 2:
            v9.h(this.v9Instance);
            break;
         // Every kind other than 0, 1 or 2 goes to f, so no value is rejected.
         default:
            v9.f(this.v9Instance);
      }
   }
}

/*
 * Admits one claimant until it is released: matches marks the reference when it is empty, and
 * createSteps clears it and returns the empty step array.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseGuard extends PolicyMatcher {
   public final AtomicReference atomic;

   public SingleUseGuard() {
      this.atomic = new AtomicReference((Object)null);
   }

   // Claims the slot only while it is free
   @Override
   public final boolean matches(ObjectPool pool) {
      if (this.atomic.get() != null) {
         // A slot that is already claimed rejects every further match until createSteps runs.
         return false;
      } else {
         this.atomic.set(EditorDefaults.marker);
         return true;
      }
   }

   @Override
   public final Continuation2[] createSteps(ObjectPool pool) {
      // Clearing reopens the slot, so the next matches call succeeds.
      this.atomic.set((Object)null);
      return Delay.emptySteps;
   }
}

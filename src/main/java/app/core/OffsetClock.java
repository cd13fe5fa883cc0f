/*
 * A clock whose offset is held in an AtomicLong that starts at -1. reset negates the stored value
 * and clamps it at zero.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class OffsetClock extends AbstractClock {
   public static final int defaultMode;
   public final AtomicLong offset = new AtomicLong(-1L);


   @Override
   public final void reset() {
      // For example, the initial -1 becomes 1, while a positive offset such as 5 becomes 0.
      long cleared = Math.max(-this.offset.get(), 0L);
      this.offset.set(cleared);
   }

   public OffsetClock() {
   }

   static {
      defaultMode = 0;
      new ClockToken(1);
   }
}

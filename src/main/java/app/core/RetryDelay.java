/*
 * Computes the time of the next retry as an exponential backoff from configured base and maximum
 * delays.
 */
package app.core;

public final class RetryDelay {

   public final InstallConfig config;
   public int attempt;
   public long nextTime;

   public RetryDelay(InstallConfig config) {
      this.config = config;
      this.attempt = 1;
      this.nextTime = this.computeNextTime();
   }

   public final long computeNextTime() {
      InstallConfig config = this.config;
      CoroutineHolder.checkNotNull(config);
      long delay = (Long)ConfigFlags.RETRY_BASE_DELAY.get(null);
      long maxDelay = (Long)ConfigFlags.RETRY_MAX_DELAY.get(null);

      // double the delay for each attempt, stopping once the cap is reached
      int i;
      for(i = 1; i < this.attempt; ++i) {
         // With base 1000, max 5000 and attempt 4, delay goes 2000, 4000, 8000 and stops; min then
         // yields now plus 5000.
         delay += delay;
         if (delay >= maxDelay) {
            break;
         }
      }

      config.clock().getClass();
      return System.currentTimeMillis() + Math.min(delay, maxDelay);
   }
}

package app.core;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared by all callers; each key maps to its absolute expiry time in epoch milliseconds.
 */
public abstract class ExpiringCache {
   public static final ConcurrentHashMap expiries = new ConcurrentHashMap();

   /** The same expiry table under the name the image loader uses (URL key to retry time). */
   public static final ConcurrentHashMap retryAfter = expiries;

   /**
    * Putting an existing key replaces its expiry, and pruning runs only once this insert pushes
    * the size above 2000.
    */
   public static void putWithExpiry(long ttlMillis, String key) {
      ConcurrentHashMap map = expiries;
      Long expiresAt = System.currentTimeMillis() + ttlMillis;
      map.put(key, expiresAt);
      // Prune entries once the map grows past its limit.
      if (map.size() > 2000) {
         long now = System.currentTimeMillis();
         ExpiryCheck check = new ExpiryCheck(4, now);
         Collection entries = map.entrySet();
         entries.removeIf(new PredicateAdapter(check, 0));
      }
   }

   /** Backs key off for ttlMillis: the image loader skips it until then (putWithExpiry). */
   public static void markFailed(long ttlMillis, String key) {
      putWithExpiry(ttlMillis, key);
   }
}

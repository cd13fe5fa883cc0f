/*
 * Gates interstitial ads on values kept in a SharedPreferences file: the total confirmed watch
 * time, which addWatchTime caps at 14,400,000 ms (four hours), and the times of the last failed
 * request and last interstitial, which this class only reads. Both checks add the pending watch
 * time without storing it. canShowInterstitialAt takes its clock from the caller's atMs, while
 * canShowInterstitial uses the system clock.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdPolicyPreferences {
   public final SharedPreferences prefs;

   public AdPolicyPreferences(Context context) {
      prefs = context.getSharedPreferences("madflix_ad_policy", 0);
   }

   public final void addWatchTime(long confirmedMs) {
      if (confirmedMs > 0L) {
         long getms = prefs.getLong("accumulated_confirmed_watch_ms", 0L);
         long totalMs = getms + confirmedMs;
         // Non-positive amounts are ignored; a stored 14,000,000 plus 600,000 is clamped to
         // 14,400,000.
         if (totalMs > 14400000L) {
            totalMs = 14400000L;
         }

         prefs.edit().putLong("accumulated_confirmed_watch_ms", totalMs).apply();
      }
   }

   public final boolean canShowInterstitialAt(long confirmedMs, long atMs) {
      long ac = prefs.getLong("accumulated_confirmed_watch_ms", 0L);
      long getms = ac;
      if (confirmedMs > 0)
         getms = ac + confirmedMs;

      // Needs at least 300,000 ms of capped watch time; e.g. a stored 200,000 plus 120,000 pending
      // passes.
      if ((getms > 14400000L ? 14400000L: getms) < 300000L) {
         return false;
      } else if (this.prefs.getLong("last_request_failed", 0L) > 0L && atMs - this.prefs.getLong("last_request_failed", 0L) < 300000L) {
         // A recorded failure less than 300,000 ms before atMs blocks the ad; zero means none
         // recorded.
         return false;
      } else {
         return this.prefs.getLong("last_interstitial", 0L) == 0L || atMs - this.prefs.getLong("last_interstitial", 0L) >= 300000L;
      }
   }

   public static boolean canShowInterstitial(AdPolicyPreferences adPolicyPreferences, long confirmedMs ) {
      long watchTime = System.currentTimeMillis();
      long accumulated = adPolicyPreferences.prefs.getLong("accumulated_confirmed_watch_ms", 0L);
      accumulated = accumulated + (confirmedMs < 0L ? 0L : confirmedMs);
      accumulated= (  accumulated> 4L * 60L * 60L *1000L ?  4L * 60L * 60L *1000L  : accumulated );
      // Here the minimums are 240,000 ms of watch time and 240,000 ms since the last interstitial,
      // and a negative confirmedMs counts as zero.
      if (!(accumulated<  240000L))
      {
         long lastFailed=adPolicyPreferences.prefs.getLong("last_request_failed", 0L);
         if (!(lastFailed>0L)||  !(watchTime -lastFailed <  300000L))
         {
            long lastInterstitialTime= adPolicyPreferences.prefs.getLong("last_interstitial", 0L);

            if( lastInterstitialTime!=0L&&watchTime-lastInterstitialTime<240000L)
            {
               return false;
            }
            return true;
         }
      }
      return false;
   }
}

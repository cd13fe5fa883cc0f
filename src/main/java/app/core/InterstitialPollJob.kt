/*
 * Polls once per second until its coroutine is cancelled, tracking ad-eligible play time and
 * deciding when interstitials may be requested or shown. Each tick decides whether playback counts
 * as active, feeds the timer, and flushes accumulated time to EventHandler on the LevelPlay path
 * or to AdPolicyPreferences otherwise. While active, it may raise shownFlag. On the LevelPlay path
 * it queues a mandatory BreakInfo or raises pendingFlag; on the other path it starts an
 * interstitial load and raises pendingFlag once an ad is ready. Results reach the UI through the
 * shared mutable states.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import kotlinx.coroutines.delay

class InterstitialPollJob(private val lifecycleOwner: LifecycleOwner, private val adState: AnalyticsTracker, private val inForeground: Boolean, private val timer: ActiveTimer, private val useLevelPlay: Boolean, private val sessionLimiter: EventHandler, private val adTimer: AdPolicyPreferences, private val enabled: Boolean, private val placement: String, private val adHolder: Session?, private val adsEnabled: MutableState<Boolean>, private val paused: MutableState<Boolean>, private val shownFlag: MutableState<Boolean>, private val sessionState: MutableState<Boolean>, private val blockedFlag: MutableState<Boolean>, private val pendingBreak: MutableState<BreakInfo?>, private val breakEnabled: MutableState<Boolean>, private val counter: MutableLongState, private val readyFlag: MutableState<Boolean>, private val pendingFlag: MutableState<Boolean>, private val interstitialEnabled: MutableState<Boolean>) {
  suspend fun run() {
    while(true) {
      // All five conditions must hold, so a paused player, a showing ad or a lifecycle below
      // RESUMED each stops time from counting.
      val active = this.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && adsEnabled.value && !paused.value && !this.adState.isShowing && !this.inForeground
      this.timer.update(SystemClock.elapsedRealtime(), active)
      val elapsed: Long = this.timer.elapsed
      // Hand the accumulated play time over every 15 s, or as soon as playback stops counting
      if (elapsed >= 15000L || !active) {
         // The reset happens before the checks below, so they read the remainder: after a flush at
         // 15000 ms, isBreakDue and canShowInterstitial receive 0.
         this.timer.elapsed = 0L
         if (this.useLevelPlay) {
            this.sessionLimiter.addPlayTime(elapsed)
         } else {
            this.adTimer.addWatchTime(elapsed)
         }
      }

      if (active) {
         // shownFlag is only ever set here, never cleared. enabled gates only the LevelPlay
         // eligibility check.
         if (!shownFlag.value && !sessionState.value && !blockedFlag.value && (if (this.useLevelPlay) this.enabled && EventHandler.isBreakDue(this.sessionLimiter, this.timer.elapsed) else AdPolicyPreferences.canShowInterstitial(this.adTimer, this.timer.elapsed))) {
            shownFlag.value = true
         }

         if (this.useLevelPlay) {
            // The null check on pendingBreak keeps a second break from being queued while one is
            // outstanding. Incrementing first gives each break a new id, e.g. counter 3 yields
            // break 4. Clearing readyFlag blocks pendingFlag until readiness is set again.
            if (EventHandler.isBreakDue(this.sessionLimiter, this.timer.elapsed) && pendingBreak.value == null && breakEnabled.value && !this.placement.isBlank()) {
               this.counter.longValue = this.counter.longValue + 1L
               readyFlag.value = false
               pendingBreak.value = BreakInfo(this.counter.longValue, BreakType.MANDATORY_BREAK, this.placement)
            }

            // Uses both play time and wall-clock time; pendingFlag is raised only if the limiter
            // allows it and readyFlag is set.
            if (this.sessionLimiter.canTrigger(this.timer.elapsed, System.currentTimeMillis()) && readyFlag.value) {
               pendingFlag.value = true
            }
         } else {
            // A missing holder, controller or ad simply skips the load for this tick, and it is
            // retried a second later.
            if (AdPolicyPreferences.canShowInterstitial(this.adTimer, this.timer.elapsed) && interstitialEnabled.value) {
               val holder: Session? = this.adHolder
               if (holder != null) {
                  val controller: AdController? = holder.controller
                  if (controller != null) {
                     val ad: LevelPlayInterstitialAd? = controller.interstitialAd
                     if (ad != null) {
                        val now: Long = SystemClock.elapsedRealtime()
                        // Start a new load only when nothing is loading, loaded or showing and the retry time has passed
                        if (controller.canShowAds() && !controller.interstitialShowing && !controller.interstitialLoading && controller.interstitialCallback == null && controller.activeRewardRequest == null && now >= controller.interstitialBackoff.deadline && !controller.isInterstitialReady()) {
                           // Marking the load and its start time before calling load makes the
                           // guard above refuse a second load on the next tick.
                           controller.interstitialLoading = true
                           controller.interstitialRequestedAt = now
                           val context: Context? = AnalyticsLogger2.context
                           if (context != null) {
                              val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                              val bundle: Bundle = Bundle()
                              // take trims the values to 24 and 40 characters, which these
                              // literals already fit. The event is logged only when a context
                              // exists, but the load happens either way.
                              bundle.putString("ad_format", "interstitial".take(24))
                              bundle.putString("ad_platform", "LevelPlay".take(40))
                              analytics.a(bundle, "vidora_ad_request")
                           }

                           controller.load(ad)
                        }
                     }
                  }
               }
            }

            // Showing is checked separately from loading: pendingFlag is raised only when policy
            // allows it now and an interstitial is already ready.
            if (this.adTimer.canShowInterstitialAt(this.timer.elapsed, System.currentTimeMillis())) {
               val holder: Session? = this.adHolder
               if (holder != null) {
                  val controller: AdController? = holder.controller
                  if (controller != null && controller.isInterstitialReady()) {
                     pendingFlag.value = true
                  }
               }
            }
         }
      }

      // The one-second tick is also the point where cancellation ends the otherwise endless loop.
      delay(1000L)
   }
}
}

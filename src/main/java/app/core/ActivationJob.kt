/*
 * Activates a license key for this device and turns the server's answer into a message for the UI;
 * separately, it builds and sends a report event. activate reads the device id from the store and
 * the token from flag, then runs the request on the IO dispatcher. On success it saves the license
 * and bumps successCount, and in every completed case it writes one message into resultState.
 * sendReport does nothing unless reporter.a() is true; otherwise it builds nested report objects
 * from the reporter's parts and hands them to reporter.d.
 */
package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.ek4
import app.core.lb2
import app.core.ml1
import app.core.sj4
import app.core.tj4
import app.core.uj4
import app.core.wj4
import app.core.yt0
import app.core.zj4
import app.core.zt0

class ActivationJob(private val config: LicenseActivationClient, private val key: String, private val store: EntitlementStore, private val resources: AppStrings, private val flag: MutableState<String>, private val successCount: MutableIntState, private val resultState: MutableState<String>, private val busy: MutableState<Boolean>) {
  /** The same with the continuation that the Java launch site passes along (the job runs when launched). */
  constructor(config: LicenseActivationClient, key: String, store: EntitlementStore, resources: AppStrings, flag: MutableState<String>, successCount: MutableIntState, resultState: MutableState<String>, busy: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
      this(config, key, store, resources, flag, successCount, resultState, busy)

  /**
   * If the store or the request throws, no message is written, but the finally block still sets
   * busy to false.
   */
  suspend fun activate() {
      try {
         val deviceId: String = this@ActivationJob.store.deviceId()
         val token: String = this@ActivationJob.flag.value
         // The request runs on Dispatchers.IO, and execution returns to the caller's context
         // before any state below is written.
         val result: HttpResult = withContext(Dispatchers.IO) { this@ActivationJob.config.activateKey(this@ActivationJob.key, deviceId, token) }
         val code: Int? = result.statusCode
         if (result.success) {
            // The license is stored before successCount changes, so anything reacting to the count
            // can already read the saved license.
            this@ActivationJob.store.saveLicense(result)
            this@ActivationJob.successCount.intValue = this@ActivationJob.successCount.intValue + 1
         }

         val message: String
         val res: AppStrings = this@ActivationJob.resources
         // The order of checks decides the message. Success wins over any status code, and the
         // status codes are checked before errorCode, so a 409 that also carries
         // TV_DIRECT_REQUIRED shows key_device_limit. A null or unmatched code with no matching
         // errorCode gives key_activation_failed.
         if (result.success) {
            message = res.getString("key_activated")
         } else if (code == 404) {
            message = res.getString("key_not_found")
         } else if (code == 409) {
            message = res.getString("key_device_limit")
         } else if (code == 410) {
            message = res.getString("key_expired")
         } else if (code == 429) {
            message = res.getString("key_try_later")
         } else if (result.errorCode == "TV_DIRECT_REQUIRED") {
            message = res.getString("tv_wrong_place")
         } else {
            message = res.getString("key_activation_failed")
         }

         this@ActivationJob.resultState.value = message
      } finally {
         this@ActivationJob.busy.value = false
      }
   }

   suspend fun sendReport(reporter: wj4, info: sj4) {
      if (reporter.a()) {
         val installationId: lb2 = lb2.c.v(reporter.b)
         val converter = uj4.a
         val source = reporter.a
         val settings = reporter.c
         val subscribers = ml1.a.b()

         val id: String = installationId.a
         val token: String = installationId.b
         // Each collection state has three values: a missing subscriber means not installed,
         // otherwise a.s() picks enabled or disabled.
         val performance = subscribers[ek4.PERFORMANCE]
         val performanceState: yt0
         if (performance == null) {
            performanceState = yt0.COLLECTION_SDK_NOT_INSTALLED
         } else if (performance.a.s()) {
            performanceState = yt0.COLLECTION_ENABLED
         } else {
            performanceState = yt0.COLLECTION_DISABLED
         }

         var crashlyticsState: yt0 = yt0.COLLECTION_SDK_NOT_INSTALLED
         val crashlytics = subscribers[ek4.CRASHLYTICS]
         if (crashlytics != null) {
            crashlyticsState = if (crashlytics.a.s()) yt0.COLLECTION_ENABLED else yt0.COLLECTION_DISABLED
         }

         val status: zt0 = zt0(performanceState, crashlyticsState, settings.a())
         val event: zj4 = zj4(info.a, info.b, info.c, info.d, status, id, token)
         val report: tj4 = tj4(event, converter.a(source))

         // A RuntimeException from sending does not reach the caller, but other exceptions still
         // propagate.
         try {
            reporter.d.a(report)
         } catch (e: RuntimeException) {
            // a failed report is dropped
         }
      }
   }
}

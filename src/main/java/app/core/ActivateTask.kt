package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

/**
 * Sends the activation request for [activationKey]; on success stores the license and the phone code,
 * otherwise shows the failure message. [busy] is cleared in every case.
 */
class ActivateTask(
    private val entitlements: EntitlementStore,
    private val api: ApiClient,
    private val activationKey: String,
    private val batch: ActivationBatch,
    private val pending: ValueState,
    private val phone: ValueState,
    private val counter: MutableIntState,
    private val message: ValueState,
    private val busy: ValueState,
) {
    /** The same with the continuation that the Java launch site passes along (the task runs when launched). */
    constructor(
        entitlements: EntitlementStore,
        api: ApiClient,
        activationKey: String,
        batch: ActivationBatch,
        pending: ValueState,
        phone: ValueState,
        counter: MutableIntState,
        message: ValueState,
        busy: ValueState,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(entitlements, api, activationKey, batch, pending, phone, counter, message, busy)

    suspend operator fun invoke() {
            // The finally clears busy even when reading the key or posting the request throws.
            try {
            val deviceKey = entitlements.getDeviceKey()
            val token = Checks.activationToken()
            val activation = api.post(
                "activate",
                api.payload(deviceKey)
                    .put("key", Checks.encodeKey(activationKey))
                    .put("activation_token", token),
            )
            // Both success and a license token are required; success without a token takes the
            // failure branch.
            if (activation.success && activation.license.token != null) {
                entitlements.saveLicense(activation.license)
                entitlements.saveWebCode("phone", activationKey)
                phone.value = activationKey
                counter.value++
                message.value = batch.get("web_active")
            } else {
                // Only DEVICE_LIMIT gets its own message; any other failure code shows the generic
                // one.
                message.value = batch.get(if (activation.code == "DEVICE_LIMIT") "tv_device_limit" else "web_failed")
            }
        } finally { busy.value = false }
    }

    /**
     * Registers the current job with [holder], runs [callback] under the holder's mutex
     * and removes the registration again afterwards.
     */
    class Registered(
        private val deviceCounter: DeviceCounter,
        private val holder: RegistrationHolder,
        private val callback: Action,
        private val messages: Messages,
    ) {
        suspend fun run(): Any? {
            // This must run inside a Job, or the !! throws before anything is registered.
            val target = Registration(deviceCounter, coroutineContext[Job]!!)
            // Registration happens before waiting for the mutex.
            holder.register(target)
            val mutex = holder.mutex
            mutex.lock()
            try {
                // The inner finally clears the registration while the mutex is still held.
                try {
                    return callback(messages)
                } finally {
                    // compareAndSet clears the slot only if it still holds this registration, so a
                    // newer one is kept.
                    holder.active.compareAndSet(target, null)
                }
            } finally {
                mutex.unlock(null)
            }
        }
    }

}

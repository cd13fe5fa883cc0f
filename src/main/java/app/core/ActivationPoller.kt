/*
 * Runs once per call as a suspending job that writes results into the injected observable values,
 * the counter and the entitlement store. Readers of those values see each change as soon as it is
 * made, while the loop is still running. Each status request is built from the store's client id
 * and installation id plus the entry's claim and activation token.
 */
package app.core

import kotlinx.coroutines.delay

/**
 * Kiểm tra trạng thái kích hoạt của các mục chưa hoàn tất:
 *   - gọi endpoint config; nếu isActivationPolling không bật thì dừng
 *   - gọi status endpoint cho từng mục, xử lý paid/inactive/pending/expired
 *   - còn mục pending thì chờ 5s (vòng đầu) hoặc 30s rồi thử lại, tối đa 8 vòng;
 *     hết pending thì xóa activationMessage
 */
class ActivationPoller(
    private val apiClient: ApiClient,
    private val deviceInfo: ChannelPreferences,
    private val isActivationPolling: ObservableValue<Boolean>,
    private val entitlementStore: EntitlementStore,
    private val tvSubscriptionActive: ObservableValue<Boolean>,
    private val tvPlan: ObservableValue<String>,
    private val webPlan: ObservableValue<String>,
    private val activationCount: CounterState,
    private val webActive: ObservableValue<Boolean>,
    private val activationMessage: ObservableValue<String>,
) {
    suspend fun run() {
        val config = apiClient.request("config", null)
        // If the config call fails, the value that was stored before is kept and still decides
        // whether polling happens.
        if (config.success) isActivationPolling.value = config.enabled
        if (!isActivationPolling.value) return

        // Created once, before the loop, so every paid response in every round reads through the
        // same reader.
        val preferences = PreferenceReader(deviceInfo.storage())
        var anyPending: Boolean

        // Waits at most 5 + 7 × 30 = 215 seconds in total. If entries are still pending after the
        // eighth round, the loop ends without clearing activationMessage.
        for (attempt in 0 until 8) {
            // Reset each round, so only the latest round's answers decide whether to wait again.
            anyPending = false
            entitlementStore.activations()
                .filter { !it.completed }
                .forEach { entry ->
                    val response = apiClient.request(
                        "status", apiClient.buildRequestBody(entitlementStore.clientId()).apply {
                            put("activation_installation_id", entitlementStore.installationId())
                            put("claim", entry.claim)
                            put("activation_token", entry.activationToken)
                        })
                    // A failed request or an unknown status does not set anyPending, so it alone
                    // never keeps polling going.
                    if (response.success) {
                        when (response.status) {
                            "paid" -> {
                                if (entry.productId.startsWith("tv_")) {
                                    tvSubscriptionActive.value = true
                                }
                                if (!response.plan.isBlank()) {
                                    entitlementStore.savePlan(response.platform, response.plan)
                                    // Any platform other than "tv" goes to webPlan.
                                    if (response.platform == "tv") tvPlan.value = response.plan else webPlan.value = response.plan
                                }
                                if (response.subscription.id != null) {
                                    if (response.subscription.type == "web_phone_subscription") {
                                        entitlementStore.saveSubscription(response.subscription)
                                        // Counted once per matching paid response, so an entry
                                        // reported paid again in a later round counts again.
                                        activationCount.set(activationCount.get() + 1)
                                    }
                                }
                                webActive.value = preferences.get("web_active")
                            }
                            "pending" -> anyPending = true
                            "expired" -> entitlementStore.markExpired(entry.claim)
                            "inactive" -> {
                                entitlementStore.markInactive(entry.claim)
                                if (entry.productId.startsWith("tv_")) {
                                    tvSubscriptionActive.value = false
                                }
                            }
                        }
                    }
                }
            // For example, one entry paid and one pending means a wait; if the pending one answers
            // paid next round, the message is cleared.
            if (!anyPending) {
                activationMessage.value = ""
                return
            }
            delay(if (attempt == 0) 5_000L else 30_000L)
        }
    }
}

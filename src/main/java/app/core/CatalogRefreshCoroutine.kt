package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A new web checkout for a plan (PurchaseClickHandler's "web:phone_*" / "web:tv_*" when no stored
 * checkout can be reused): a purchase entry is added for the plan and the web billing API's
 * "checkout" call made with its claim and activation tokens. A checkout page it answers with is
 * stored with its expiry, kept in checkoutUrl, opened unless skipBrowser (the TV shows it as a QR
 * code) and followed by one more activation check (restoreCount), with web_pending shown. A failed
 * call drops the entry and shows web_failed; no client shows web_unavailable. busy is cleared in
 * every case. The Java launch site passes a continuation along, which is not used (the task runs
 * when launched).
 */
class CatalogRefreshCoroutine(
    private val action: String,
    private val entitlementStore: EntitlementStore,
    private val client: ApiClient?,
    private val skipBrowser: Boolean,
    private val browser: CustomTabsLauncher,
    private val strings: ResourceProvider,
    private val checkoutUrl: MutableState,
    private val statusMessage: MutableState,
    private val restoreCount: MutableIntState,
    private val busy: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend fun run() {
        try {
            if (client == null) {
                statusMessage.value = strings.getString("web_unavailable")
                return
            }
            val plan = action.removePrefix("web:")
            val purchase = withContext(Dispatchers.IO) { entitlementStore.addPurchase(plan) }
            val answer = try {
                client.post(
                    "checkout",
                    client.payload(withContext(Dispatchers.IO) { entitlementStore.getDeviceKey() })
                        .put("plan", plan)
                        .put("claim", purchase.claim)
                        .put("activation_token", purchase.activation),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            val url = answer?.checkoutUrl.orEmpty()
            if (answer == null || !answer.success || url.isEmpty()) {
                withContext(Dispatchers.IO) { entitlementStore.removePurchase(purchase.claim) }
                statusMessage.value = strings.getString("web_failed")
                return
            }
            withContext(Dispatchers.IO) { entitlementStore.setActivation(answer.checkoutExpiresAt, purchase.claim, url) }
            checkoutUrl.value = url
            if (!skipBrowser) {
                browser.launchUrl(url)
            }
            restoreCount.intValue = restoreCount.intValue + 1
            statusMessage.value = strings.getString("web_pending")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The purchase list could not be read or written.
            statusMessage.value = strings.getString("web_failed")
        } finally {
            busy.value = false
        }
    }
}

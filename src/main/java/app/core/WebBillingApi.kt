package app.core

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/** A subscription that a paid web purchase carries: its id (the licence token), type (tier) and expiry. */
class WebSubscription(@JvmField val id: String?, @JvmField val type: String, @JvmField val expires: Long?)

/** A web billing "config" or "status" answer: whether web billing is on, a purchase's status, plan, platform and subscription. */
class WebBillingStatus(
    @JvmField val success: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val status: String,
    @JvmField val plan: String,
    @JvmField val platform: String,
    @JvmField val subscription: WebSubscription,
)

/**
 * The app's web billing client (WebBillingClient), made once by the root and handed to the purchase
 * and activation handlers as a ValueProvider (its value is itself). Each call posts JSON to the web
 * billing API's action on the IO dispatcher; a request that fails reads as an unsuccessful answer.
 */
class WebBillingApi(private val context: Context) : WebBillingClient, ValueProvider {
    override fun getValue(): Any = this

    /** The plans of the last web billing config answered (the ids the membership page offers); none until one is. */
    @JvmField
    val plans: MutableState = StateFactory.mutableStateOf(emptyList<String>())

    override fun payload(deviceKey: String): JSONObject =
        JSONObject().put("device", deviceKey).put("package_name", context.packageName)

    override suspend fun post(action: String, body: JSONObject): WebBillingResult {
        val answer = call(action, body) ?: return WebBillingResult()
        val status = answer.optInt(IntegrityConfig.HTTP_STATUS)
        val license = answer.optJSONObject("license") ?: JSONObject()
        return WebBillingResult(
            status / 100 == 2, answer.optBoolean("enabled"), answer.optString("status"),
            answer.optString("checkout_url"), answer.optString("portal_url"), answer.optString("activation_code"),
            answer.optString("plan"), status, answer.optString("code"),
            IntegrityConfig.licenseOf(license.put(IntegrityConfig.HTTP_STATUS, status)), answer.optLong("checkout_expires"),
        )
    }

    override suspend fun request(action: String, body: JSONObject?): WebBillingStatus {
        val answer = call(action, body ?: JSONObject()) ?: JSONObject()
        val offered = answer.optJSONArray("plans")
        if (action == "config" && offered != null) {
            plans.value = (0 until offered.length()).map { offered.optString(it) }
        }
        val subscription = answer.optJSONObject("subscription") ?: JSONObject()
        return WebBillingStatus(
            answer.optInt(IntegrityConfig.HTTP_STATUS) / 100 == 2, answer.optBoolean("enabled"),
            answer.optString("status"), answer.optString("plan"), answer.optString("platform"),
            WebSubscription(
                if (subscription.has("id")) subscription.optString("id") else null, subscription.optString("type"),
                if (subscription.has("expires")) subscription.optLong("expires") else null,
            ),
        )
    }

    private suspend fun call(action: String, body: JSONObject): JSONObject? = withContext(Dispatchers.IO) {
        try {
            IntegrityConfig.postJson(BASE_URL + action, body)
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    companion object {
        /** The web billing API: each action is a path under it. */
        const val BASE_URL = "https://api.example/v1/web/"
    }
}

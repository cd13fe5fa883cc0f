package app.core

import org.json.JSONObject

/**
 * The web-billing client (the app's web billing JSON API) as the purchase and activation code call
 * it: a request body for this device, and a call that posts one and reads the answer (a suspending
 * call, made off the main thread).
 */
interface ApiClient {
    /** Posts body to the API's action (such as "activate" or "checkout") and reads the answer. */
    suspend fun post(action: String, body: JSONObject): WebBillingResult

    /** Posts body (none: an empty one) to the API's action ("config", "status") and reads the purchase status it answers. */
    suspend fun request(action: String, body: JSONObject?): WebBillingStatus

    /** The body every call starts from, naming this device (deviceKey, EntitlementStore.getDeviceKey). */
    fun payload(deviceKey: String): JSONObject

    /** The same body under the name the activation polling uses. */
    fun buildRequestBody(clientId: String): JSONObject = payload(clientId)
}

// Stand-in for the app's web billing API and licence activation API (api.example/v1/web/ and
// /v1/license/): nothing is ever paid here and every licence key is refused.
package standin;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The web billing API, from the plans in data/billing.json (POST, JSON bodies):
 * /v1/web/config: web billing is on, with the plans;
 * /v1/web/checkout {plan, claim, activation_token}: opens an unpaid checkout session for the claim
 * (a checkout.stripe.com /c/pay/ page, open for checkout_seconds, or the system property
 * standin.billing.checkoutSeconds); an unknown plan is 400 PLAN_UNKNOWN;
 * /v1/web/status {claim, activation_token}: "pending" while the session is open, then "expired"
 * (no payment is ever taken); an unknown claim or token is 404 NOT_FOUND;
 * /v1/web/activate {key}: no subscription code was ever issued, so 404 NOT_FOUND.
 * The licence API, /v1/license/activate, refuses every key: 404 key_not_found.
 */
public final class BillingStandIn {
    public static final String HOST = "api.example";

    /** Checkout sessions by claim: the plan, the activation token and when the session closes. */
    private static final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private static JSONObject data;

    private BillingStandIn() {
    }

    static void install(StandInServer server) {
        server.route(HOST, "/v1/web/", BillingStandIn::web);
        server.route(HOST, "/v1/license/", request -> StandInServer.Response.json(404,
                new JSONObject().put("code", "key_not_found").put("message", "Licence key not found").toString()));
    }

    /** The web billing API's answer to request (public for tests that answer some requests themselves). */
    public static StandInServer.Response web(StandInServer.Request request) throws Exception {
        if (!"POST".equals(request.method)) {
            return StandInServer.Response.notFound();
        }
        JSONObject plans = data().getJSONObject("plans");
        String body = request.bodyText();
        JSONObject in = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        switch (request.path.substring("/v1/web/".length())) {
            case "config":
                return StandInServer.Response.json(200, new JSONObject().put("enabled", true)
                        .put("plans", plans.names()).toString());
            case "checkout": {
                String plan = in.optString("plan");
                if (!plans.has(plan) || in.optString("claim").isEmpty()) {
                    return refuse(400, "PLAN_UNKNOWN");
                }
                long seconds = Long.getLong("standin.billing.checkoutSeconds", data().getLong("checkout_seconds"));
                long expires = System.currentTimeMillis() + seconds * 1000L;
                sessions.put(in.getString("claim"), new JSONObject().put("plan", plan)
                        .put("activation_token", in.optString("activation_token")).put("expires", expires));
                return StandInServer.Response.json(200, new JSONObject().put("status", "pending").put("plan", plan)
                        .put("checkout_url", "https://checkout.stripe.com/c/pay/cs_" + digest(in.getString("claim")))
                        .put("checkout_expires", expires).toString());
            }
            case "status": {
                JSONObject session = sessions.get(in.optString("claim"));
                if (session == null || !session.getString("activation_token").equals(in.optString("activation_token"))) {
                    return refuse(404, "NOT_FOUND");
                }
                String plan = session.getString("plan");
                boolean open = System.currentTimeMillis() < session.getLong("expires");
                return StandInServer.Response.json(200, new JSONObject().put("status", open ? "pending" : "expired")
                        .put("plan", plan).put("platform", plans.getJSONObject(plan).getString("platform")).toString());
            }
            case "activate":
                return refuse(404, "NOT_FOUND");
            default:
                return StandInServer.Response.notFound();
        }
    }

    private static StandInServer.Response refuse(int status, String code) throws Exception {
        return StandInServer.Response.json(status, new JSONObject().put("code", code).toString());
    }

    private static String digest(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.substring(0, 24);
    }

    private static synchronized JSONObject data() throws Exception {
        if (data == null) {
            try (InputStream in = BillingStandIn.class.getResourceAsStream("/standin/data/billing.json")) {
                data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return data;
    }
}

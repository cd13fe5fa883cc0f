// Stand-in for the app's secure backend that verifies Play Integrity tokens (api.example/v1/integrity/):
// it reads the token as a verifier would, and no token made here is signed by Google Play, so the
// app is never recognised and every check answers APP_MODIFIED.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

/**
 * /v1/integrity/verify {integrity_token, package_name, nonce?}: a token that can't be read is 400
 * INVALID_TOKEN; one whose request hash differs from the nonce is 403 NONCE_MISMATCH; else the app
 * recognition verdict is UNRECOGNIZED_VERSION (the token carries no Play signature) and the answer is
 * 403 APP_MODIFIED.
 */
public final class IntegrityStandIn {
    private IntegrityStandIn() {
    }

    static void install(StandInServer server) {
        server.route(BillingStandIn.HOST, "/v1/integrity/verify", IntegrityStandIn::verify);
    }

    public static StandInServer.Response verify(StandInServer.Request request) throws Exception {
        JSONObject in = new JSONObject(request.bodyText());
        JSONObject token;
        try {
            token = new JSONObject(new String(Base64.getUrlDecoder().decode(in.optString("integrity_token")), StandardCharsets.UTF_8));
        } catch (Exception unreadable) {
            return answer(400, "INVALID_TOKEN", "The integrity token could not be read.", null);
        }
        if (in.has("nonce") && !in.getString("nonce").equals(token.optString("requestHash"))) {
            return answer(403, "NONCE_MISMATCH", "The integrity token was made for another request.", null);
        }
        return answer(403, "APP_MODIFIED", "This copy of " + token.optString("packageName") + " is not recognised by Google Play.",
                "UNRECOGNIZED_VERSION");
    }

    private static StandInServer.Response answer(int status, String code, String message, String appRecognitionVerdict) throws Exception {
        return StandInServer.Response.json(status, new JSONObject().put("code", code).put("message", message)
                .putOpt("app_recognition_verdict", appRecognitionVerdict).toString());
    }
}

package app.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** The licence activation client of the main screen (MadFlixApp's LicenseActivationClient), made by the root. */
public class IntegrityConfig implements LicenseActivationClient, IntegrityClient {
    /** The licence API's activation call. */
    static final String ACTIVATE_URL = "https://api.example/v1/license/activate";
    /** The secure backend's check of a Play Integrity token. */
    static final String VERIFY_URL = "https://api.example/v1/integrity/verify";

    public final Context context;

    public IntegrityConfig(Context context) {
        this.context = context;
    }

    /**
     * Posts the key, the device id and the integrity token (JSON) to the licence API and reads its
     * answer (licenseOf). A request that fails gives a failed result with its message.
     */
    @Override
    public LicenseResult activateKey(String key, String deviceId, String token) {
        try {
            return licenseOf(postJson(ACTIVATE_URL, new JSONObject().put("key", key).put("device_id", deviceId)
                    .put("integrity_token", token).put("package_name", context.getPackageName())));
        } catch (IOException | JSONException failed) {
            return new LicenseResult(false, String.valueOf(failed.getMessage()), null, null, null, null, null, null,
                    null, false, null, null, 4092);
        }
    }

    /** Whether Play Integrity and the secure backend are set up: this build names the backend (VERIFY_URL). */
    public boolean isConfigured() {
        return true;
    }

    /** Has the secure backend check the token against the session's nonce; its answer as a licence result (licenseOf). */
    public LicenseResult verifySession(String token, String nonce, String sessionId) throws IOException, JSONException {
        return licenseOf(postJson(VERIFY_URL, verify(token).put("nonce", nonce).put("session_id", sessionId)));
    }

    /** The secure backend's verdict on a device's token: its status (e.g. APP_MODIFIED), whether it allows, its message. Blocking. */
    @Override
    public Object check(String token, kotlin.coroutines.Continuation<? super IntegrityVerdict> continuation) {
        try {
            JSONObject answer = postJson(VERIFY_URL, verify(token));
            return new IntegrityVerdict(answer.optString("code", ""), answer.optInt(HTTP_STATUS) / 100 == 2, answer.optString("message", ""));
        } catch (IOException | JSONException failed) {
            return new IntegrityVerdict("", false, String.valueOf(failed.getMessage()));
        }
    }

    /** The body of a token check. */
    private JSONObject verify(String token) throws JSONException {
        return new JSONObject().put("integrity_token", token).put("package_name", context.getPackageName());
    }

    /**
     * A licence answer (of the licence API, or the "license" of a web billing answer): a 2xx status
     * with a licence token is a success; its message, tier, expiry ("expires", epoch ms), offline
     * limit ("offline_until"), error code ("code") and HTTP status are kept.
     */
    static LicenseResult licenseOf(JSONObject answer) {
        int status = answer.optInt(HTTP_STATUS);
        String licence = answer.optString("token", "");
        return new LicenseResult(status / 100 == 2 && !licence.isEmpty(), answer.optString("message", ""),
                licence.isEmpty() ? null : licence, answer.has("tier") ? answer.optString("tier") : null,
                answer.has("expires") ? answer.optLong("expires") : null, status, answer.optString("code", ""),
                null, "", false, "", answer.has("offline_until") ? answer.optLong("offline_until") : null);
    }

    /** The key under which postJson puts the answer's HTTP status. */
    static final String HTTP_STATUS = "http_status";

    /**
     * Posts body as JSON to url and reads the answer (of any status) as JSON: an empty object when
     * it has no body, with the HTTP status under HTTP_STATUS. Blocking; callers run it on IO.
     */
    static JSONObject postJson(String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = "";
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    for (int n; (n = stream.read(chunk)) != -1; ) {
                        buffer.write(chunk, 0, n);
                    }
                    text = buffer.toString("UTF-8");
                }
            }
            return (text.trim().isEmpty() ? new JSONObject() : new JSONObject(text)).put(HTTP_STATUS, status);
        } finally {
            connection.disconnect();
        }
    }
}

// Stand-in for the app's public monetisation-config API (https://api.example/v1/public/monetization-config).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * The monetisation config of data/monetisation_config.json: for a known package_name, a
 * version_code of at least minVersionCode and a known platform, that platform's config with
 * success true and a config_version computed from its content; otherwise success false (HTTP 404
 * for an unknown package or platform, 426 for an old version). A test may change the data it
 * answers from through {@link #platforms}.
 */
public final class MonetisationConfigStandIn {
    public static final String HOST = "api.example";
    public static final String PATH = "/v1/public/monetization-config";
    /** The configs by platform, loaded from the data file at install. */
    public static JSONObject platforms;
    private static JSONObject data;

    private MonetisationConfigStandIn() {
    }

    static void install(StandInServer server) {
        try (InputStream in = MonetisationConfigStandIn.class.getResourceAsStream("/standin/data/monetisation_config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            data = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            platforms = data.getJSONObject("platforms");
        } catch (Exception e) {
            throw new IllegalStateException("monetisation_config.json", e);
        }
        server.route(HOST, PATH, MonetisationConfigStandIn::config);
    }

    private static StandInServer.Response config(StandInServer.Request request) throws Exception {
        if (!PATH.equals(request.path) || !"GET".equals(request.method)) {
            return StandInServer.Response.notFound();
        }
        String packageName = request.param("package_name");
        JSONObject platform = platforms.optJSONObject(String.valueOf(request.param("platform")));
        if (!data.getJSONArray("packages").toString().contains(JSONObject.quote(String.valueOf(packageName))) || platform == null) {
            return failure(404, "unknown package or platform");
        }
        long versionCode;
        try {
            versionCode = Long.parseLong(String.valueOf(request.param("version_code")));
        } catch (NumberFormatException e) {
            return failure(400, "bad version_code");
        }
        if (versionCode < data.getLong("minVersionCode")) {
            return failure(426, "version too old");
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(platform.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder version = new StringBuilder("cfg-");
        for (int i = 0; i < 6; i++) {
            version.append(String.format("%02x", digest[i]));
        }
        JSONObject answer = new JSONObject(platform.toString()).put("success", true).put("config_version", version.toString());
        return StandInServer.Response.json(200, answer.toString());
    }

    private static StandInServer.Response failure(int status, String error) throws Exception {
        return StandInServer.Response.json(status, new JSONObject().put("success", false).put("error", error).toString());
    }
}

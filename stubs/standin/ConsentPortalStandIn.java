// Stand-in for the consent SDK's portal (https://choice.inmobi.com/): the publisher's portal config with
// the user's located country, the vendor lists, and the consent log.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The consent portal, from the data set in data/consent_portal.json:
 * GET /configs/users/v2/{site}/{account}/config: the account's portal config plus "geoIP", the
 * country (and region) this stand-in locates the caller in (404 for an unknown account);
 * GET /vendorlist/vendor-list.json, /vendorlist/google-vendors.json, /vendorlist/disclosures.json:
 * the vendor lists (a "lang" parameter other than en is 404: only English texts are kept);
 * POST /consents: records a consent (needs a Bearer token), kept in records.
 * Every caller comes from this machine, so the located country is a setting: setLocation, or the
 * system property standin.consent.country (default IQ, where no privacy rule applies).
 */
public final class ConsentPortalStandIn {
    public static final String HOST = "choice.inmobi.com";
    private static final String CONFIG_PREFIX = "/configs/users/v2/";

    private static volatile String country;
    private static volatile String region = "";
    /** The consent records posted, in order (JSON texts). */
    public static final List<String> records = Collections.synchronizedList(new ArrayList<>());
    private static JSONObject data;

    private ConsentPortalStandIn() {
    }

    /** Locates every caller in country (ISO code) and region (e.g. a US state; "" for none). */
    public static void setLocation(String countryCode, String regionCode) {
        country = countryCode;
        region = regionCode == null ? "" : regionCode;
    }

    static void install(StandInServer server) {
        server.route(HOST, ConsentPortalStandIn::handle);
    }

    private static StandInServer.Response handle(StandInServer.Request request) throws Exception {
        JSONObject set = data();
        String path = request.path;
        if ("POST".equals(request.method) && path.equals("/consents")) {
            return consent(request);
        }
        if (!"GET".equals(request.method)) {
            return StandInServer.Response.notFound();
        }
        if (path.startsWith(CONFIG_PREFIX) && path.endsWith("/config")) {
            String[] parts = path.substring(CONFIG_PREFIX.length()).split("/");
            if (parts.length != 3) {
                return StandInServer.Response.notFound();
            }
            JSONObject publisher = set.getJSONObject("publishers").optJSONObject(parts[1]);
            if (publisher == null) {
                return StandInServer.Response.notFound();
            }
            JSONObject config = new JSONObject(publisher.toString());
            config.put("inmobiAccountId", parts[1]);
            config.put("hashCode", Integer.toHexString((parts[0] + "/" + parts[1] + "/" + config.optString("cmpVersion")).hashCode()));
            config.put("geoIP", new JSONObject().put("country", located()).put("region", region));
            return StandInServer.Response.json(200, config.toString());
        }
        String lang = request.param("lang");
        if (lang != null && !lang.isEmpty() && !lang.equalsIgnoreCase("en")) {
            return StandInServer.Response.notFound();
        }
        switch (path) {
            case "/vendorlist/vendor-list.json":
                return StandInServer.Response.json(200, set.getJSONObject("vendorList").toString());
            case "/vendorlist/google-vendors.json":
                return StandInServer.Response.json(200, set.getJSONArray("googleVendors").toString());
            case "/vendorlist/disclosures.json":
                return StandInServer.Response.json(200, set.getJSONObject("disclosures").toString());
            default:
                return StandInServer.Response.notFound();
        }
    }

    private static StandInServer.Response consent(StandInServer.Request request) throws Exception {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
            return StandInServer.Response.json(401, "{\"error\":\"token required\"}");
        }
        JSONObject record;
        try {
            record = new JSONObject(request.bodyText());
        } catch (Exception e) {
            return StandInServer.Response.json(400, "{\"error\":\"not JSON\"}");
        }
        records.add(record.toString());
        return StandInServer.Response.json(200, new JSONObject().put("id", records.size()).toString());
    }

    private static String located() {
        String value = country;
        if (value == null || value.isEmpty()) {
            value = System.getProperty("standin.consent.country", "IQ");
        }
        return value.toUpperCase(Locale.ROOT);
    }

    private static synchronized JSONObject data() throws Exception {
        if (data == null) {
            try (InputStream in = ConsentPortalStandIn.class.getResourceAsStream("/standin/data/consent_portal.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                data = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        }
        return data;
    }
}

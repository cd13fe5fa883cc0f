// Stand-in for the app's in-app announcements feed (https://streamly.example/announcements/phone.json).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The announcements feed (schema 1): the entries of data/announcements.json, whose times are
 * given in days before and after now (publishedDaysAgo, expiresInDays), served with publishedAt
 * and expiresAt in epoch milliseconds computed at the request's time.
 */
public final class AnnouncementsStandIn {
    public static final String FEED_HOST = "streamly.example";
    public static final String FEED_PATH = "/announcements/phone.json";
    private static final long DAY_MS = 86_400_000L;

    private AnnouncementsStandIn() {
    }

    static void install(StandInServer server) {
        server.route(FEED_HOST, FEED_PATH, AnnouncementsStandIn::feed);
    }

    private static StandInServer.Response feed(StandInServer.Request request) throws Exception {
        if (!FEED_PATH.equals(request.path)) {
            return StandInServer.Response.notFound();
        }
        JSONArray given;
        try (InputStream in = AnnouncementsStandIn.class.getResourceAsStream("/standin/data/announcements.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            given = new JSONObject(out.toString(StandardCharsets.UTF_8.name())).getJSONArray("announcements");
        }
        long now = System.currentTimeMillis();
        JSONArray announcements = new JSONArray();
        for (int i = 0; i < given.length(); i++) {
            JSONObject entry = given.getJSONObject(i);
            entry.put("publishedAt", now - entry.getLong("publishedDaysAgo") * DAY_MS)
                    .put("expiresAt", now + entry.getLong("expiresInDays") * DAY_MS);
            entry.remove("publishedDaysAgo");
            entry.remove("expiresInDays");
            announcements.put(entry);
        }
        return StandInServer.Response.json(200, new JSONObject().put("schema", 1).put("announcements", announcements).toString());
    }
}

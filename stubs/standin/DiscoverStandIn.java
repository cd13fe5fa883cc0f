// Stand-in for the app's Discover API (https://feed-service.example/api/v1/discover), the preview video
// host (previews.example) and the trailer video host (trailers.example), which can't be had here.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Discover API computes each answer from the catalog's titles (CatalogStandIn.titles()) and
 * data/discover.json (which titles have a preview and a trailer, the config, the page size):
 * POST /register mints a token; GET /feed (bearer token) gives a page (from its cursor) of the titles that are neither
 * in the avoid list (avoidKeys or avoid, comma separated) nor hidden by the token's events, those whose
 * genres match the token's seeded favourites, history and interests first when it is personalised,
 * then by popularity; POST /events records events (hide_title, not_interested and already_watched hide
 * the title for that token); GET /config; POST /preferences keeps the token's preferences. The preview
 * host and the trailer host serve media (an ADTS audio stream as long as the clip) and the trailer
 * host's /v1/streams tells the streams of a trailer id, or that it is still processing.
 */
public final class DiscoverStandIn {
    public static final String API_HOST = "feed-service.example";
    public static final String API_PATH = "/api/v1/discover";
    public static final String PREVIEW_HOST = "previews.example";
    public static final String TRAILER_HOST = "trailers.example";
    /** Hides a title for the token that sends it. */
    static final List<String> HIDING = List.of("hide_title", "not_interested", "already_watched");

    /** Every event received, in order, for tests to check. */
    public static final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Set<String>> hidden = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> preferences = new ConcurrentHashMap<>();
    private static JSONObject data;

    private DiscoverStandIn() {
    }

    public static void install(StandInServer server) {
        server.route(API_HOST, API_PATH, DiscoverStandIn::api);
        server.route(PREVIEW_HOST, DiscoverStandIn::preview);
        server.route(TRAILER_HOST, DiscoverStandIn::trailer);
    }

    static synchronized JSONObject data() throws Exception {
        if (data == null) {
            try (InputStream in = DiscoverStandIn.class.getResourceAsStream("/standin/data/discover.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                data = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            }
        }
        return data;
    }

    private static StandInServer.Response api(StandInServer.Request request) throws Exception {
        String path = request.path.substring(API_PATH.length());
        if (path.equals("/register") && request.method.equals("POST")) {
            String token = UUID.randomUUID().toString();
            hidden.put(token, ConcurrentHashMap.newKeySet());
            return StandInServer.Response.json(200, new JSONObject().put("token", token).toString());
        }
        String auth = request.header("authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer ", "");
        if (!hidden.containsKey(token)) {
            return StandInServer.Response.json(401, "{\"error\":\"unauthorized\"}");
        }
        switch (path) {
            case "/feed":
                return StandInServer.Response.json(200, feed(request, token).toString());
            case "/events": {
                JSONArray batch = new JSONObject(request.bodyText()).getJSONArray("events");
                for (int i = 0; i < batch.length(); i++) {
                    JSONObject event = batch.getJSONObject(i);
                    events.add(event);
                    if (HIDING.contains(event.optString("event"))) {
                        hidden.get(token).add(event.optString("contentId"));
                    }
                }
                return StandInServer.Response.json(200, new JSONObject().put("accepted", batch.length()).toString());
            }
            case "/config":
                return StandInServer.Response.json(200, data().getJSONObject("config").toString());
            case "/preferences":
                preferences.put(token, new JSONObject(request.bodyText()));
                if (!new JSONObject(request.bodyText()).optBoolean("personalized", true)) {
                    hidden.get(token).clear();
                }
                return StandInServer.Response.json(200, "{\"ok\":true}");
            default:
                return StandInServer.Response.notFound();
        }
    }

    private static JSONObject feed(StandInServer.Request request, String token) throws Exception {
        Set<String> avoid = new HashSet<>(hidden.get(token));
        for (String name : new String[]{"avoidKeys", "avoid"}) {
            String list = request.param(name);
            if (list != null && !list.isEmpty()) {
                Collections.addAll(avoid, list.split(","));
            }
        }
        JSONObject previews = data().getJSONObject("previews");
        String q = request.param("q") == null ? "" : request.param("q").toLowerCase(Locale.ROOT);
        Set<String> liked = likedGenres(token);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject title : CatalogStandIn.titles()) {
            String key = title.getString("key");
            if (previews.has(key) && !avoid.contains(key) && title.optString("title").toLowerCase(Locale.ROOT).contains(q)) {
                found.add(title);
            }
        }
        found.sort(Comparator.comparing((JSONObject title) -> !matches(title, liked))
                .thenComparing(title -> -title.optDouble("popularity")));
        int size = Math.min(data().getInt("pageSize"), Math.max(1, intParam(request, "targetCount", 60)));
        // A cursor is the offset of the page in this list; the first page has none.
        String cursor = request.param("cursor");
        int offset = cursor == null || !cursor.matches("\\d+") ? 0 : Math.min(Integer.parseInt(cursor), found.size());
        JSONArray items = new JSONArray();
        for (JSONObject title : found.subList(offset, Math.min(offset + size, found.size()))) {
            items.put(item(title, previews.getJSONObject(title.getString("key")), liked, request.param("tvPreviews") != null));
        }
        return new JSONObject().put("items", items).put("sessionId", request.param("sessionId"))
                .put("nextCursor", found.size() > offset + size ? String.valueOf(offset + size) : JSONObject.NULL).put("config", data().getJSONObject("config"))
                .put("enabled", true);
    }

    private static JSONObject item(JSONObject title, JSONObject preview, Set<String> liked, boolean tv) throws Exception {
        String key = title.getString("key");
        String id = "pv-" + title.getString("sourceId");
        String base = "https://" + PREVIEW_HOST + "/v/" + id + "/";
        JSONObject media = new JSONObject().put("id", id).put("mobileUrl", base + "mobile.aac")
                .put("tvUrl", base + (tv ? "tv.aac" : "mobile.aac")).put("lowUrl", base + "low.aac")
                .put("captions", new JSONArray()).put("durationSeconds", preview.getDouble("durationSeconds"))
                .put("youtubeId", preview.optString("trailer"));
        String genre = title.getJSONArray("genres").optString(0, "");
        return new JSONObject().put("contentId", key).put("type", title.optString("type")).put("display", new JSONObject(title.toString()))
                .put("reason", matches(title, liked) ? "Because you like " + genre : "Popular in " + genre)
                .put("shareUrl", "https://app-links.example/watch/" + key).put("previews", new JSONArray().put(media));
    }

    /** The genres of the token's seeded favourites and history, and its interests, when personalised. */
    private static Set<String> likedGenres(String token) throws Exception {
        Set<String> genres = new HashSet<>();
        JSONObject prefs = preferences.get(token);
        if (prefs == null || !prefs.optBoolean("personalized", true)) {
            return genres;
        }
        Set<String> keys = new HashSet<>();
        for (String name : new String[]{"seedFavorites", "seedHistory"}) {
            JSONArray list = prefs.optJSONArray(name);
            for (int i = 0; list != null && i < list.length(); i++) {
                keys.add(list.getString(i));
            }
        }
        for (JSONObject title : CatalogStandIn.titles()) {
            if (keys.contains(title.getString("key")) || keys.contains(title.optString("sourceId"))) {
                JSONArray list = title.getJSONArray("genres");
                for (int i = 0; i < list.length(); i++) {
                    genres.add(list.getString(i));
                }
            }
        }
        JSONArray interests = prefs.optJSONArray("interests");
        for (int i = 0; interests != null && i < interests.length(); i++) {
            genres.add(interests.getString(i));
        }
        return genres;
    }

    private static boolean matches(JSONObject title, Set<String> genres) {
        JSONArray list = title.optJSONArray("genres");
        for (int i = 0; list != null && i < list.length(); i++) {
            if (genres.contains(list.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static int intParam(StandInServer.Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** GET /v/{previewId}/{variant}.aac: the preview's clip. */
    private static StandInServer.Response preview(StandInServer.Request request) throws Exception {
        String[] parts = request.path.split("/");
        JSONObject previews = data().getJSONObject("previews");
        for (JSONObject title : CatalogStandIn.titles()) {
            if (parts.length == 4 && parts[2].equals("pv-" + title.optString("sourceId")) && previews.has(title.getString("key"))) {
                return new StandInServer.Response(200, "audio/aac",
                        adts(previews.getJSONObject(title.getString("key")).getDouble("durationSeconds")));
            }
        }
        return StandInServer.Response.notFound();
    }

    /**
     * GET /v1/streams?id=: a trailer's streams (video at 360, 480, 720 and 1080 lines, one audio), or
     * its processing status; GET /media/{id}/{stream}.aac: a stream.
     */
    private static StandInServer.Response trailer(StandInServer.Request request) throws Exception {
        JSONObject trailers = data().getJSONObject("trailers");
        if (request.path.equals("/v1/streams")) {
            JSONObject trailer = trailers.optJSONObject(String.valueOf(request.param("id")));
            if (trailer == null) {
                return StandInServer.Response.json(404, "{\"status\":\"not_found\"}");
            }
            if (!trailer.getString("status").equals("ok")) {
                return StandInServer.Response.json(200, new JSONObject().put("status", trailer.getString("status")).toString());
            }
            String base = "https://" + TRAILER_HOST + "/media/" + request.param("id") + "/";
            JSONArray formats = new JSONArray();
            for (int height : new int[]{360, 480, 720, 1080}) {
                formats.put(new JSONObject().put("kind", "video").put("height", height).put("bitrate", height * 2500L)
                        .put("url", base + height + ".aac"));
            }
            formats.put(new JSONObject().put("kind", "audio").put("bitrate", 128000).put("url", base + "audio.aac"));
            return StandInServer.Response.json(200, new JSONObject().put("status", "ok").put("formats", formats)
                    .put("durationSeconds", trailer.getDouble("durationSeconds")).put("expiresInSeconds", 3600)
                    .put("headers", new JSONObject().put("X-Stream-Key", Integer.toHexString(request.param("id").hashCode())))
                    .toString());
        }
        String[] parts = request.path.split("/");
        if (parts.length == 4 && parts[1].equals("media") && trailers.has(parts[2])) {
            return new StandInServer.Response(200, "audio/aac", adts(trailers.getJSONObject(parts[2]).getDouble("durationSeconds")));
        }
        return StandInServer.Response.notFound();
    }

    /** A silent AAC-LC stream (44.1 kHz, mono) in ADTS frames, as long as seconds. */
    static byte[] adts(double seconds) {
        int frames = (int) Math.ceil(seconds * 44100 / 1024);
        byte[] payload = {0x00, (byte) 0xC8, 0x00, (byte) 0x80, 0x23, (byte) 0x80};
        int length = 7 + payload.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream(frames * length);
        for (int i = 0; i < frames; i++) {
            out.write(0xFF);
            out.write(0xF1);
            out.write(0x50);
            out.write(0x40 | ((length >> 11) & 3));
            out.write((length >> 3) & 0xFF);
            out.write(((length & 7) << 5) | 0x1F);
            out.write(0xFC);
            out.write(payload, 0, payload.length);
        }
        return out.toByteArray();
    }
}

// Stand-in for the live-TV catalog servers: the app's live-channel API (/v1/live/version and
// /v1/live/channels on https://media-catalog.example and https://support.example/api/media), the
// public IPTV playlist host (https://iptv-org.github.io/iptv/index.country.m3u and index.m3u) and
// the channel logo host (https://logos.example/<id>.png).
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The live-TV catalog servers, computing their answers from data/live_catalog.json:
 * <ul>
 * <li>the live-channel API: /v1/live/version gives the version of the channel set served for the
 * request's resolver (a hash of that set) and its size; /v1/live/channels gives that set;</li>
 * <li>the playlist host: index.country.m3u lists the playlist entries grouped by country
 * (group-title is the country's English name), index.m3u lists them by name; each entry carries
 * its tvg-id, tvg-country and request headers (#EXTVLCOPT, #EXTHTTP). The app takes a catalog as
 * complete only from 5000 channels in 100 countries, as the real playlist has them, so besides
 * the named entries the host's directory lists channelsPerCountry numbered channels
 * ("&lt;country&gt; TV &lt;n&gt;") for every ISO country;</li>
 * <li>the logo host: a PNG tile in a colour computed from the channel id.</li>
 * </ul>
 * A host can be set down (every request gets 503) to try the app's fallbacks.
 */
public final class LiveCatalogStandIn {
    public static final String PLAYLIST_HOST = "iptv-org.github.io";
    public static final String LOGO_HOST = "logos.example";

    private static final Set<String> DOWN = ConcurrentHashMap.newKeySet();
    private static JSONObject data;

    private LiveCatalogStandIn() {
    }

    public static void install(StandInServer server) {
        server.route("media-catalog.example", "/v1/live/", request -> live(request, "/v1/live/"));
        server.route("support.example", "/api/media/v1/live/", request -> live(request, "/api/media/v1/live/"));
        server.route(PLAYLIST_HOST, "/iptv/", LiveCatalogStandIn::playlist);
        server.route(LOGO_HOST, LiveCatalogStandIn::logo);
    }

    /** Sets a host down (every request gets 503) or up again. */
    public static void setDown(String host, boolean down) {
        if (down) {
            DOWN.add(host);
        } else {
            DOWN.remove(host);
        }
    }

    /** The data set, read once from data/live_catalog.json. */
    public static synchronized JSONObject data() throws Exception {
        if (data == null) {
            try (InputStream in = LiveCatalogStandIn.class.getResourceAsStream("/standin/data/live_catalog.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                data = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            }
        }
        return data;
    }

    // ---- live-channel API -------------------------------------------------------------------

    private static StandInServer.Response live(StandInServer.Request request, String prefix) throws Exception {
        if (DOWN.contains(request.host)) {
            return StandInServer.Response.text(503, "text/plain", "unavailable");
        }
        String resolver = request.param("resolver");
        JSONArray channels = channelsFor(resolver);
        String version = versionOf(channels);
        String endpoint = request.path.substring(prefix.length());
        if (endpoint.equals("version")) {
            return StandInServer.Response.json(200, new JSONObject().put("ok", true).put("version", version)
                    .put("channelCount", channels.length()).toString());
        }
        if (endpoint.equals("channels")) {
            return StandInServer.Response.json(200, new JSONObject().put("ok", true).put("version", version)
                    .put("channels", channels).toString());
        }
        return StandInServer.Response.json(404, new JSONObject().put("ok", false).put("error", "not found").toString());
    }

    /** The channels served for a resolver (all of them when the request names none), without the resolver lists. */
    static JSONArray channelsFor(String resolver) throws Exception {
        JSONArray all = data().getJSONArray("liveChannels");
        JSONArray served = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject channel = all.getJSONObject(i);
            JSONArray resolvers = channel.optJSONArray("resolvers");
            boolean match = resolver == null || resolver.isEmpty();
            for (int j = 0; !match && resolvers != null && j < resolvers.length(); j++) {
                match = resolver.equals(resolvers.getString(j));
            }
            if (match) {
                JSONObject copy = new JSONObject(channel.toString());
                copy.remove("resolvers");
                served.put(copy);
            }
        }
        return served;
    }

    /** The version of a channel set: "live-" and the first 12 hex digits of its SHA-256. */
    static String versionOf(JSONArray channels) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(channels.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder("live-");
        for (int i = 0; i < 6; i++) {
            hex.append(String.format("%02x", digest[i]));
        }
        return hex.toString();
    }

    // ---- playlist host ------------------------------------------------------------------------

    /** One playlist entry: its name, tvg-id, tvg-country, country, stream URL and request headers. */
    static final class Entry {
        final String name;
        final String tvgId;
        final String tvgCountry;
        final String country;
        final String url;
        final String referer;
        final String userAgent;
        final String origin;

        Entry(String name, String tvgId, String tvgCountry, String country, String url, String referer,
                String userAgent, String origin) {
            this.name = name;
            this.tvgId = tvgId;
            this.tvgCountry = tvgCountry;
            this.country = country;
            this.url = url;
            this.referer = referer;
            this.userAgent = userAgent;
            this.origin = origin;
        }

        String countryName() {
            return new Locale("", country).getDisplayCountry(Locale.ENGLISH);
        }
    }

    private static StandInServer.Response playlist(StandInServer.Request request) throws Exception {
        if (DOWN.contains(request.host)) {
            return StandInServer.Response.text(503, "text/plain", "unavailable");
        }
        List<Entry> entries = entries();
        boolean byCountry;
        if (request.path.equals("/iptv/index.country.m3u")) {
            byCountry = true;
            entries.sort(Comparator.comparing(Entry::countryName).thenComparing(e -> e.name));
        } else if (request.path.equals("/iptv/index.m3u")) {
            byCountry = false;
            entries.sort(Comparator.comparing(e -> e.name));
        } else {
            return StandInServer.Response.notFound();
        }
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (Entry entry : entries) {
            m3u.append("#EXTINF:-1 tvg-id=\"").append(entry.tvgId).append("\" tvg-country=\"").append(entry.tvgCountry)
                    .append("\" group-title=\"").append(byCountry ? entry.countryName() : "Undefined").append("\",")
                    .append(entry.name).append('\n');
            if (!entry.referer.isEmpty()) {
                m3u.append("#EXTVLCOPT:http-referrer=").append(entry.referer).append('\n');
            }
            if (!entry.userAgent.isEmpty()) {
                m3u.append("#EXTVLCOPT:http-user-agent=").append(entry.userAgent).append('\n');
            }
            if (!entry.origin.isEmpty()) {
                m3u.append("#EXTHTTP:").append(new JSONObject().put("Origin", entry.origin)).append('\n');
            }
            m3u.append(entry.url).append('\n');
        }
        return StandInServer.Response.text(200, "audio/x-mpegurl", m3u.toString());
    }

    /** The named entries of the data set and the directory's numbered channels of every ISO country. */
    static List<Entry> entries() throws Exception {
        List<Entry> entries = new ArrayList<>();
        JSONArray named = data().getJSONArray("playlist");
        for (int i = 0; i < named.length(); i++) {
            JSONObject e = named.getJSONObject(i);
            entries.add(new Entry(e.getString("name"), e.getString("tvgId"), e.optString("tvgCountry"),
                    e.getString("country"), e.getString("url"), e.optString("referer"), e.optString("userAgent"),
                    e.optString("origin")));
        }
        JSONObject directory = data().getJSONObject("directory");
        int perCountry = directory.getInt("channelsPerCountry");
        String base = directory.getString("streamBase");
        for (String code : Locale.getISOCountries()) {
            String country = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            String idStem = country.replaceAll("[^A-Za-z0-9]", "");
            String lower = code.toLowerCase(Locale.ROOT);
            for (int n = 1; n <= perCountry; n++) {
                entries.add(new Entry(country + " TV " + n, idStem + "TV" + n + "." + lower, "", code,
                        base + lower + "/" + n + ".m3u8", "", "", ""));
            }
        }
        return entries;
    }

    // ---- logo host ---------------------------------------------------------------------------

    private static StandInServer.Response logo(StandInServer.Request request) throws Exception {
        if (DOWN.contains(request.host)) {
            return StandInServer.Response.text(503, "text/plain", "unavailable");
        }
        String path = request.path;
        if (!path.matches("/[a-z0-9_-]+\\.png")) {
            return StandInServer.Response.notFound();
        }
        String id = path.substring(1, path.length() - 4);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(id.getBytes(StandardCharsets.UTF_8));
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(digest[0] & 0xFF, digest[1] & 0xFF, digest[2] & 0xFF));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new StandInServer.Response(200, "image/png", png.toByteArray());
    }
}

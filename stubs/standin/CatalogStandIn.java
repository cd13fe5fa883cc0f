// Stand-in for the app's catalog JSON API (the /v1 endpoints on both catalog base URLs,
// https://catalog-support.example/api/media and https://media-catalog.example).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The catalog API: answers each /v1 endpoint the app calls from the title set in
 * data/catalog.json (movies, and series with seasons and episodes), filtering, paging and picking
 * by the request's parameters. Both base URLs serve the same endpoints; a host can be set down
 * (it then answers 503) to try the client's fallback. Other APIs' endpoints of this host are
 * added with {@link #endpoint}.
 */
public final class CatalogStandIn {
    /** The base URLs' hosts, with the path prefix each base URL puts before /v1. */
    public static final Map<String, String> HOSTS = Map.of("catalog-support.example", "/api/media", "media-catalog.example", "");
    /** Titles per catalog page. */
    public static final int PAGE_SIZE = 8;

    /** An endpoint of the catalog API: the request (its path without the base URL's prefix) and the title set. */
    public interface Endpoint {
        StandInServer.Response handle(StandInServer.Request request, List<JSONObject> titles) throws Exception;
    }

    private static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<>();
    private static final Set<String> DOWN = ConcurrentHashMap.newKeySet();
    private static final Random RANDOM = new Random();
    private static List<JSONObject> titles;

    static {
        ENDPOINTS.put("/v1/catalog", CatalogStandIn::catalog);
        ENDPOINTS.put("/v1/random", CatalogStandIn::random);
        ENDPOINTS.put("/v1/series/seasons", CatalogStandIn::seasons);
        ENDPOINTS.put("/v1/series/episodes", CatalogStandIn::episodes);
    }

    private CatalogStandIn() {
    }

    public static void install(StandInServer server) {
        for (Map.Entry<String, String> host : HOSTS.entrySet()) {
            server.route(host.getKey(), request -> answer(request, host.getValue()));
        }
    }

    /** Adds (or replaces) the handler of one /v1 path on both base URLs. */
    public static void endpoint(String path, Endpoint handler) {
        ENDPOINTS.put(path, handler);
    }

    /** Sets a base URL's host down (every request gets 503) or up again. */
    public static void setDown(String host, boolean down) {
        if (down) {
            DOWN.add(host);
        } else {
            DOWN.remove(host);
        }
    }

    /** The title set, read once from data/catalog.json. */
    public static synchronized List<JSONObject> titles() throws Exception {
        if (titles == null) {
            List<JSONObject> list = new ArrayList<>();
            try (InputStream in = CatalogStandIn.class.getResourceAsStream("/standin/data/catalog.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                JSONArray array = new JSONObject(out.toString(StandardCharsets.UTF_8.name())).getJSONArray("titles");
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getJSONObject(i));
                }
            }
            titles = list;
        }
        return titles;
    }

    private static StandInServer.Response answer(StandInServer.Request request, String prefix) throws Exception {
        if (DOWN.contains(request.host)) {
            return StandInServer.Response.text(503, "text/plain", "unavailable");
        }
        if (!request.path.startsWith(prefix + "/")) {
            return StandInServer.Response.notFound();
        }
        String path = request.path.substring(prefix.length());
        Endpoint endpoint = ENDPOINTS.get(path);
        if (endpoint == null) {
            return StandInServer.Response.notFound();
        }
        StandInServer.Request inner = request;
        if (!prefix.isEmpty()) {
            inner = new StandInServer.Request(request.method, request.host, path, request.query, request.headers, request.body);
        }
        return endpoint.handle(inner, titles());
    }

    // ---- endpoints ------------------------------------------------------------------------

    /**
     * GET /v1/catalog: the titles that match type, key, q, section, language, era, genre and
     * animeGenre, in the section's order, one page (page, PAGE_SIZE titles) at a time.
     */
    static StandInServer.Response catalog(StandInServer.Request request, List<JSONObject> all) throws Exception {
        String section = value(request, "section");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject title : all) {
            if (matches(title, request) && inSection(title, section)) {
                found.add(title);
            }
        }
        found.sort(order(section));
        int page = Math.max(1, intValue(request, "page", 1));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        JSONArray items = new JSONArray();
        for (JSONObject title : found.subList(from, to)) {
            items.put(item(title));
        }
        JSONObject answer = new JSONObject().put("items", items).put("page", page).put("hasMore", to < found.size())
                .put("total", found.size()).put("sourceStatus", "ok");
        return StandInServer.Response.json(200, answer.toString());
    }

    /**
     * GET /v1/random: one title, picked at random among those that match type, language, genre and
     * animeGenre and whose sourceId is not in exclude (comma separated); "item" is null when none is left.
     */
    static StandInServer.Response random(StandInServer.Request request, List<JSONObject> all) throws Exception {
        Set<String> excluded = new HashSet<>();
        for (String id : value(request, "exclude").split(",")) {
            if (!id.trim().isEmpty()) {
                excluded.add(id.trim());
            }
        }
        List<JSONObject> left = new ArrayList<>();
        for (JSONObject title : all) {
            if (matches(title, request) && !excluded.contains(title.optString("sourceId"))) {
                left.add(title);
            }
        }
        JSONObject answer = new JSONObject().put("item", left.isEmpty() ? JSONObject.NULL : item(left.get(RANDOM.nextInt(left.size()))));
        return StandInServer.Response.json(200, answer.toString());
    }

    /** GET /v1/series/seasons: the seasons (with their episode counts) of the series key. */
    static StandInServer.Response seasons(StandInServer.Request request, List<JSONObject> all) throws Exception {
        JSONObject series = series(all, value(request, "key"));
        if (series == null) {
            return StandInServer.Response.json(404, new JSONObject().put("error", "unknown series").toString());
        }
        JSONArray seasons = new JSONArray();
        JSONArray given = series.optJSONArray("seasons");
        for (int i = 0; i < given.length(); i++) {
            JSONObject season = given.getJSONObject(i);
            seasons.put(new JSONObject().put("seriesKey", series.getString("key")).put("number", season.getInt("number"))
                    .put("name", season.optString("name")).put("overview", season.optString("overview"))
                    .put("posterUrl", season.optString("posterUrl")).put("airDate", season.optString("airDate"))
                    .put("episodeCount", season.getJSONArray("episodes").length()));
        }
        JSONObject answer = new JSONObject().put("seriesKey", series.getString("key")).put("seasons", seasons);
        return StandInServer.Response.json(200, answer.toString());
    }

    /** GET /v1/series/episodes: the episodes of one season of the series key. */
    static StandInServer.Response episodes(StandInServer.Request request, List<JSONObject> all) throws Exception {
        JSONObject series = series(all, value(request, "key"));
        int number = intValue(request, "season", -1);
        JSONObject season = null;
        JSONArray given = series == null ? new JSONArray() : series.optJSONArray("seasons");
        for (int i = 0; i < given.length(); i++) {
            if (given.getJSONObject(i).getInt("number") == number) {
                season = given.getJSONObject(i);
            }
        }
        if (season == null) {
            return StandInServer.Response.json(404, new JSONObject().put("error", "unknown season").toString());
        }
        String key = series.getString("key");
        JSONArray episodes = new JSONArray();
        JSONArray list = season.getJSONArray("episodes");
        for (int i = 0; i < list.length(); i++) {
            JSONObject episode = list.getJSONObject(i);
            int episodeNumber = episode.getInt("number");
            episodes.put(new JSONObject(episode.toString()).put("seriesKey", key).put("seasonNumber", number)
                    .put("sourceId", series.getString("sourceId") + "-s" + number + "e" + episodeNumber));
        }
        JSONObject answer = new JSONObject().put("seriesKey", key).put("seasonNumber", number).put("episodes", episodes);
        return StandInServer.Response.json(200, answer.toString());
    }

    // ---- filters --------------------------------------------------------------------------

    /** Whether title matches the request's type, key, q, language, era, genre and animeGenre (blank or "all": any). */
    static boolean matches(JSONObject title, StandInServer.Request request) {
        String type = value(request, "type");
        if (!isAny(type) && !type.equals(title.optString("type"))) {
            return false;
        }
        String key = value(request, "key");
        if (!key.isEmpty() && !key.equals(title.optString("key"))) {
            return false;
        }
        String q = value(request, "q").toLowerCase(Locale.ROOT);
        if (!q.isEmpty() && !(contains(title, "title", q) || contains(title, "originalTitle", q)
                || contains(title, "titleAr", q) || contains(title, "titleEn", q))) {
            return false;
        }
        String language = value(request, "language").toLowerCase(Locale.ROOT);
        if (!isAny(language) && !language.equals(title.optString("originalLanguage").toLowerCase(Locale.ROOT))
                && !strings(title, "originCountries").contains(language)) {
            return false;
        }
        if (!inEra(title.optInt("year", 0), value(request, "era"))) {
            return false;
        }
        String genre = value(request, "genre").toLowerCase(Locale.ROOT);
        if (!isAny(genre) && !hasGenre(title, genre)) {
            return false;
        }
        String animeGenre = value(request, "animeGenre").toLowerCase(Locale.ROOT);
        return isAny(animeGenre) || strings(title, "genres").contains(animeGenre);
    }

    /** anime: Japanese animation; kdrama and cdrama: Korean and Chinese drama; else a genre of the title. */
    static boolean hasGenre(JSONObject title, String genre) {
        List<String> genres = strings(title, "genres");
        String language = title.optString("originalLanguage");
        switch (genre) {
            case "anime":
                return language.equals("ja") && (genres.contains("anime") || genres.contains("animation"));
            case "kdrama":
                return language.equals("ko") && genres.contains("drama");
            case "cdrama":
                return language.equals("zh") && genres.contains("drama");
            default:
                return genres.contains(genre);
        }
    }

    /** Eras: 2020s, 2010s, 2000s and classic (before 2000); blank or all: any year. */
    static boolean inEra(int year, String era) {
        switch (era) {
            case "2020s":
                return year >= 2020;
            case "2010s":
                return year >= 2010 && year < 2020;
            case "2000s":
                return year >= 2000 && year < 2010;
            case "classic":
                return year > 0 && year < 2000;
            default:
                return true;
        }
    }

    /** trending and marvel are the titles listed under that section; popular, new and all: every title. */
    static boolean inSection(JSONObject title, String section) {
        if (section.equals("trending") || section.equals("marvel")) {
            return strings(title, "sections").contains(section);
        }
        return true;
    }

    /** new: newest release first; other sections: most popular first. */
    static Comparator<JSONObject> order(String section) {
        if (section.equals("new")) {
            return Comparator.comparing((JSONObject t) -> t.optString("releaseDate")).reversed();
        }
        return Comparator.comparingDouble((JSONObject t) -> t.optDouble("popularity", 0)).reversed();
    }

    // ---- helpers --------------------------------------------------------------------------

    /** A title as the API lists it: its catalog fields without the stand-in's own (sections, seasons). */
    static JSONObject item(JSONObject title) throws Exception {
        JSONObject item = new JSONObject(title.toString());
        item.remove("sections");
        item.remove("seasons");
        return item;
    }

    static JSONObject series(List<JSONObject> all, String key) {
        for (JSONObject title : all) {
            if (title.optString("key").equals(key) && title.has("seasons")) {
                return title;
            }
        }
        return null;
    }

    static List<String> strings(JSONObject title, String field) {
        List<String> list = new ArrayList<>();
        JSONArray array = title.optJSONArray(field);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i).toLowerCase(Locale.ROOT));
        }
        return list;
    }

    static boolean contains(JSONObject title, String field, String needle) {
        return title.optString(field).toLowerCase(Locale.ROOT).contains(needle);
    }

    static boolean isAny(String value) {
        return value.isEmpty() || value.equals("all");
    }

    static String value(StandInServer.Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value.trim();
    }

    static int intValue(StandInServer.Request request, String name, int fallback) {
        try {
            return Integer.parseInt(value(request, name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

// Stand-in for the title video hosts (direct files and HLS streams), the catalog API's /v1/playback
// and /v1/subtitles endpoints, and the subtitle download host (dl.subdl.com).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The titles of data/catalog.json as media: each film and episode is a silent MPEG audio stream
 * as long as its runtime (data/video_host.json gives a film's), served as one direct file
 * on two paths and as an HLS playlist of segments; /v1/playback lists those three sources (the first on the
 * delivery host for the titles that data/video_host.json's deliveryTitles names). Subtitles are
 * computed from the language lines of data/video_host.json: /v1/subtitles offers them as download
 * candidates on the subtitle host in SRT, VTT and ASS, and a series' season as one zip with an
 * entry per episode. A kind of media ("file", "mirror" or "hls") can be set down to try the player's
 * fallback.
 */
public final class VideoHostStandIn {
    public static final String VIDEO_HOST = "video-host.example";
    public static final String SUBTITLE_HOST = "dl.subdl.com";
    /** The embed player's page host. */
    public static final String EMBED_HOST = "player-shell.example";
    /** MPEG-2 layer III, 8 kbit/s, 16 kHz, mono: 36-byte frames of 36 ms; all-zero side data is silence. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xF3, (byte) 0x18, (byte) 0xC0};
    private static final int FRAME_BYTES = 36;
    private static final int FRAME_MS = 36;
    /** A media name: a title's sourceId, with -s<season>e<episode> for an episode. */
    private static final Pattern MEDIA = Pattern.compile("([^/-]+)(?:-s(\\d+)e(\\d+))?");
    private static final Set<String> DOWN = ConcurrentHashMap.newKeySet();
    private static JSONObject config;

    private VideoHostStandIn() {
    }

    public static void install(StandInServer server) {
        CatalogStandIn.endpoint("/v1/playback", VideoHostStandIn::playback);
        CatalogStandIn.endpoint("/v1/subtitles", VideoHostStandIn::subtitles);
        server.route(VIDEO_HOST, VideoHostStandIn::media);
        server.route(SUBTITLE_HOST, VideoHostStandIn::subtitleFile);
        server.route(EMBED_HOST, VideoHostStandIn::embedPage);
    }

    /** Sets a kind of media ("file", "mirror" or "hls") down (every request gets 404) or up again. */
    public static void setDown(String kind, boolean down) {
        if (down) {
            DOWN.add(kind);
        } else {
            DOWN.remove(kind);
        }
    }

    // ---- the catalog API's endpoints --------------------------------------------------------

    /** GET /v1/playback: the sources of the title key (and season and episode of a series). */
    static StandInServer.Response playback(StandInServer.Request request, List<JSONObject> all) throws Exception {
        String key = CatalogStandIn.value(request, "key");
        Integer season = number(request, "season");
        Integer episode = number(request, "episode");
        String name = mediaName(all, key, season, episode);
        if (name == null) {
            return StandInServer.Response.json(404, new JSONObject().put("error", "unknown title").toString());
        }
        String base = "https://" + VIDEO_HOST;
        JSONArray sources = new JSONArray();
        // A title of the data set's embedTitles plays first in the embed player's page.
        if (listed("embedTitles", name)) {
            sources.put(new JSONObject().put("id", 0).put("type", "cinesrc_web").put("url", "https://" + EMBED_HOST + "/embed/" + name)
                    .put("label", "Web player").put("quality", "Auto"));
        }
        sources
                // A title of the data set's deliveryTitles has its first file on the delivery host.
                .put(new JSONObject().put("id", 1).put("type", "cineb_direct")
                        .put("url", (listed("deliveryTitles", name) ? "https://" + DeliveryStandIn.HOST : base) + "/file/" + name + ".mp3")
                        .put("label", "Server 1").put("quality", "SD"))
                .put(new JSONObject().put("id", 2).put("type", "direct").put("url", base + "/mirror/" + name + ".mp3")
                        .put("label", "Server 2").put("quality", "SD"))
                .put(new JSONObject().put("id", 3).put("type", "hls").put("url", base + "/hls/" + name + "/index.m3u8")
                        .put("label", "Server 3").put("quality", "HLS"));
        JSONObject answer = new JSONObject().put("mediaKey", key).put("seasonNumber", season == null ? JSONObject.NULL : season)
                .put("episodeNumber", episode == null ? JSONObject.NULL : episode).put("sources", sources);
        return StandInServer.Response.json(200, answer.toString());
    }

    /** Whether the title of media name is in the data set's list field. */
    private static boolean listed(String field, String name) throws Exception {
        return config().getJSONArray(field).toString().contains("\"" + name.replaceFirst("-.*", "") + "\"");
    }

    /**
     * GET /v1/subtitles: for each requested language that has lines, an SRT candidate (VTT and
     * ASS for the others) of the film or episode, and for an episode its season's zip.
     */
    static StandInServer.Response subtitles(StandInServer.Request request, List<JSONObject> all) throws Exception {
        String key = CatalogStandIn.value(request, "key");
        Integer season = number(request, "season");
        Integer episode = number(request, "episode");
        String name = mediaName(all, key, season, episode);
        JSONArray candidates = new JSONArray();
        JSONObject lines = config().getJSONObject("subtitleLines");
        for (String language : CatalogStandIn.value(request, "languages").split(",")) {
            if (name == null || !lines.has(language)) {
                continue;
            }
            String release = name + "." + language;
            String url = "https://" + SUBTITLE_HOST + "/subtitle/" + name + "-" + language + ".";
            if (language.equals("en")) {
                candidates.put(candidate(language, release + ".srt", url + "srt", "srt", 90));
            } else {
                candidates.put(candidate(language, release + ".vtt", url + "vtt", "vtt", 90));
                candidates.put(candidate(language, release + ".ass", url + "ass", "ass", 70));
            }
            if (season != null) {
                String pack = name.substring(0, name.indexOf('-')) + "-s" + season + "-" + language;
                candidates.put(candidate(language, pack + ".pack", "https://" + SUBTITLE_HOST + "/subtitle/" + pack + ".zip", "", 60));
            }
        }
        JSONObject answer = new JSONObject().put("configured", true).put("sourceStatus", name == null ? "not-found" : "ok")
                .put("tracks", new JSONArray()).put("downloadCandidates", candidates);
        return StandInServer.Response.json(200, answer.toString());
    }

    private static JSONObject candidate(String language, String release, String url, String format, int score) throws Exception {
        return new JSONObject().put("language", language).put("releaseName", release).put("url", url).put("format", format)
                .put("score", score);
    }

    /**
     * /embed/<name>: the embed player's page. Its script plays the direct file in a video element
     * and talks to the app as the player's page does: the tagged clock line on the console every
     * second, and madflixDirectMedia (seek), madflixRemote (play, pause) and
     * madflixSetSubtitleBundle (cues shown over the video) for the app's calls.
     */
    static StandInServer.Response embedPage(StandInServer.Request request) throws Exception {
        String name = request.path.replaceFirst("^/embed/", "");
        if (!MEDIA.matcher(name).matches() || seconds(name) <= 0) {
            return StandInServer.Response.notFound();
        }
        String page = "<!doctype html><html><body style=\"margin:0;background:#000\">"
                + "<video id=\"v\" autoplay style=\"width:100%\" src=\"https://" + VIDEO_HOST + "/file/" + name + ".mp3\"></video>"
                + "<div id=\"cue\" style=\"color:#fff;text-align:center\"></div><script>\n"
                + "var v = document.getElementById('v'), cues = [];\n"
                + "window.madflixDirectMedia = function (op, at) { if (op === 'seek') { v.currentTime = at; } };\n"
                + "window.madflixRemote = function (op) { if (op === 'play') { v.play(); } else if (op === 'pause') { v.pause(); } };\n"
                + "window.madflixSetSubtitleBundle = function (bundle) { cues = (bundle && bundle.cues) || []; };\n"
                + "if (window.__madflixPendingSubtitleBundle) { window.madflixSetSubtitleBundle(window.__madflixPendingSubtitleBundle); }\n"
                + "setInterval(function () {\n"
                + "  console.log('[MADFLIX VOD CLOCK] ' + JSON.stringify({currentTime: v.currentTime, duration: v.duration || 0, paused: v.paused}));\n"
                + "  var ms = v.currentTime * 1000, text = '';\n"
                + "  cues.forEach(function (c) { if (ms >= c.startMs && ms < c.endMs) { text = c.text; } });\n"
                + "  document.getElementById('cue').textContent = text;\n"
                + "}, 1000);\n</script></body></html>";
        return StandInServer.Response.text(200, "text/html; charset=utf-8", page);
    }

    // ---- the video host -----------------------------------------------------------------------

    /** /file/<name>.mp3 and /mirror/<name>.mp3 (the same file), /hls/<name>/index.m3u8 and /hls/<name>/seg<n>.mp3. */
    static StandInServer.Response media(StandInServer.Request request) throws Exception {
        String[] parts = request.path.split("/");
        String kind = parts.length > 2 ? parts[1] : "";
        boolean file = kind.equals("file") || kind.equals("mirror");
        String name = file ? parts[2].replaceFirst("\\.mp3$", "") : parts.length > 3 ? parts[2] : "";
        int seconds = seconds(name);
        if (DOWN.contains(kind) || seconds <= 0) {
            return StandInServer.Response.notFound();
        }
        int segment = config().getInt("segmentSeconds");
        if (file) {
            return new StandInServer.Response(200, "audio/mpeg", silence(0, seconds * 1000));
        }
        if (parts[3].equals("index.m3u8")) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + segment
                    + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int i = 0; i * segment < seconds; i++) {
                playlist.append(String.format(Locale.ROOT, "#EXTINF:%d.0,\nseg%d.mp3\n", Math.min(segment, seconds - i * segment), i));
            }
            return StandInServer.Response.text(200, "application/vnd.apple.mpegurl", playlist.append("#EXT-X-ENDLIST\n").toString());
        }
        int index = Integer.parseInt(parts[3].replaceAll("\\D", ""));
        return new StandInServer.Response(200, "audio/mpeg", silence(index * segment * 1000, Math.min(seconds, (index + 1) * segment) * 1000));
    }

    /** The silent frames from fromMs to toMs. */
    private static byte[] silence(int fromMs, int toMs) {
        int frames = (toMs - fromMs + FRAME_MS - 1) / FRAME_MS;
        byte[] bytes = new byte[Math.max(0, frames) * FRAME_BYTES];
        for (int i = 0; i < frames; i++) {
            System.arraycopy(FRAME_HEADER, 0, bytes, i * FRAME_BYTES, FRAME_HEADER.length);
        }
        return bytes;
    }

    // ---- the subtitle host --------------------------------------------------------------------

    /** /subtitle/<name>-<language>.<srt|vtt|ass>, or /subtitle/<sourceId>-s<season>-<language>.zip for a season. */
    static StandInServer.Response subtitleFile(StandInServer.Request request) throws Exception {
        Matcher file = Pattern.compile("/subtitle/(.+)-([a-z]{2})\\.(srt|vtt|ass|zip)").matcher(request.path);
        if (!file.matches() || !config().getJSONObject("subtitleLines").has(file.group(2))) {
            return StandInServer.Response.notFound();
        }
        String language = file.group(2);
        if (!file.group(3).equals("zip")) {
            String text = cues(file.group(1), language, file.group(3));
            return text == null ? StandInServer.Response.notFound()
                    : new StandInServer.Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
        Matcher pack = Pattern.compile("([^-]+)-s(\\d+)").matcher(file.group(1));
        JSONObject series = pack.matches() ? find(CatalogStandIn.titles(), pack.group(1)) : null;
        JSONArray seasons = series == null ? new JSONArray() : series.optJSONArray("seasons");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; seasons != null && i < seasons.length(); i++) {
                JSONObject season = seasons.getJSONObject(i);
                if (season.getInt("number") != Integer.parseInt(pack.group(2))) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry("readme.txt"));
                zip.write(series.getString("title").getBytes(StandardCharsets.UTF_8));
                JSONArray episodes = season.getJSONArray("episodes");
                for (int e = 0; e < episodes.length(); e++) {
                    int number = episodes.getJSONObject(e).getInt("number");
                    String entry = String.format(Locale.ROOT, "%s.S%02dE%02d.srt", series.getString("title").replace(' ', '.'),
                            season.getInt("number"), number);
                    zip.putNextEntry(new ZipEntry(entry));
                    zip.write(cues(pack.group(1) + "-s" + season.getInt("number") + "e" + number, language, "srt")
                            .getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return new StandInServer.Response(200, "application/zip", out.toByteArray());
    }

    /**
     * The subtitle text of media name in format: the language's lines, one cue every four seconds
     * from two seconds on, each shown three seconds; an episode starts at its own line.
     */
    static String cues(String name, String language, String format) throws Exception {
        Matcher media = MEDIA.matcher(name);
        JSONObject title = media.matches() ? find(CatalogStandIn.titles(), media.group(1)) : null;
        if (title == null) {
            return null;
        }
        JSONArray lines = config().getJSONObject("subtitleLines").getJSONArray(language);
        int first = media.group(3) == null ? 0 : Integer.parseInt(media.group(3));
        StringBuilder text = new StringBuilder(format.equals("vtt") ? "WEBVTT\n\n" : format.equals("ass")
                ? "[Script Info]\nScriptType: v4.00+\n\n[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n" : "");
        for (int i = 0; i < lines.length(); i++) {
            long start = 2000L + i * 4000L;
            String line = lines.getString((first + i) % lines.length()).replace("{title}", title.getString("title"));
            if (format.equals("ass")) {
                text.append("Dialogue: 0,").append(time(start, true)).append(',').append(time(start + 3000, true))
                        .append(",Default,,0,0,0,,").append(line).append('\n');
            } else {
                if (format.equals("srt")) {
                    text.append(i + 1).append('\n');
                }
                text.append(time(start, false).replace('.', format.equals("srt") ? ',' : '.')).append(" --> ")
                        .append(time(start + 3000, false).replace('.', format.equals("srt") ? ',' : '.')).append('\n')
                        .append(line).append("\n\n");
            }
        }
        return text.toString();
    }

    /** H:MM:SS.cc (ASS) or HH:MM:SS.mmm. */
    private static String time(long ms, boolean ass) {
        long h = ms / 3600000;
        long m = ms / 60000 % 60;
        long s = ms / 1000 % 60;
        return ass ? String.format(Locale.ROOT, "%d:%02d:%02d.%02d", h, m, s, ms % 1000 / 10)
                : String.format(Locale.ROOT, "%02d:%02d:%02d.%03d", h, m, s, ms % 1000);
    }

    // ---- the data set -------------------------------------------------------------------------

    /** The media name of the title key (season and episode of a series; both null for a film), or null when there is none. */
    static String mediaName(List<JSONObject> all, String key, Integer season, Integer episode) throws Exception {
        for (JSONObject title : all) {
            if (!title.optString("key").equals(key)) {
                continue;
            }
            boolean series = title.has("seasons");
            if (series != (season != null && episode != null)) {
                return null;
            }
            String name = title.getString("sourceId") + (series ? "-s" + season + "e" + episode : "");
            return episodeOf(title, season, episode) != null || !series ? name : null;
        }
        return null;
    }

    /** The length in seconds of media name: its runtime; 0 when there is no such media. */
    static int seconds(String name) throws Exception {
        Matcher media = MEDIA.matcher(name);
        JSONObject title = media.matches() ? find(CatalogStandIn.titles(), media.group(1)) : null;
        if (title == null || title.has("seasons") != (media.group(2) != null)) {
            return 0;
        }
        int minutes = config().getInt("filmMinutes");
        if (media.group(2) != null) {
            JSONObject episode = episodeOf(title, Integer.parseInt(media.group(2)), Integer.parseInt(media.group(3)));
            minutes = episode == null ? 0 : episode.optInt("runtimeMinutes", minutes);
        }
        return minutes * 60;
    }

    private static JSONObject episodeOf(JSONObject title, Integer season, Integer episode) throws Exception {
        JSONArray seasons = title.optJSONArray("seasons");
        for (int i = 0; seasons != null && i < seasons.length(); i++) {
            JSONObject given = seasons.getJSONObject(i);
            JSONArray episodes = given.getJSONArray("episodes");
            for (int e = 0; given.getInt("number") == season && e < episodes.length(); e++) {
                if (episodes.getJSONObject(e).getInt("number") == episode) {
                    return episodes.getJSONObject(e);
                }
            }
        }
        return null;
    }

    private static JSONObject find(List<JSONObject> all, String sourceId) {
        for (JSONObject title : all) {
            if (title.optString("sourceId").equals(sourceId)) {
                return title;
            }
        }
        return null;
    }

    private static Integer number(StandInServer.Request request, String name) {
        int value = CatalogStandIn.intValue(request, name, -1);
        return value < 0 ? null : value;
    }

    private static synchronized JSONObject config() throws Exception {
        if (config == null) {
            try (InputStream in = VideoHostStandIn.class.getResourceAsStream("/standin/data/video_host.json")) {
                config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return config;
    }
}

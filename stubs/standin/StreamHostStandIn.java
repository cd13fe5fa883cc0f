// Stand-in for the live channels' stream hosts (https://streams.example: HLS playlists and MPEG-TS
// segments) and the channels' web pages (https://tv-pages.example/watch/<id>) that the resolver crawls.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The channels' streams, computed from data/stream_hosts.json: each stream a channel carries is a
 * multivariant HLS playlist (/live/&lt;id&gt;/&lt;stream&gt;.m3u8) of the data set's variants, each
 * variant a live media playlist whose window of segments follows the clock, each segment silent
 * MPEG audio (packed audio) as long as the data set's segment duration. A channel's page embeds the
 * stream the data set names for it, embeds it as a Brightcove video (BrightcoveStandIn serves its
 * player config and playback API), or (web-only channels) plays it from its own script. Streams
 * the data set does not list, and streams set down, answer 404.
 */
public final class StreamHostStandIn {
    public static final String STREAM_HOST = "streams.example";
    public static final String PAGE_HOST = "tv-pages.example";
    private static final Pattern STREAM = Pattern.compile("/live/([^/]+)/([^/.]+)(?:/([^/.]+)(?:/(\\d+)\\.mp3|\\.m3u8)|\\.m3u8)");
    private static final Set<String> DOWN = ConcurrentHashMap.newKeySet();

    static {
        // A try sets streams down with -Dstandin.streams.down=channel/stream,...
        for (String down : System.getProperty("standin.streams.down", "").split(",")) {
            if (!down.isBlank()) {
                DOWN.add(down.trim());
            }
        }
    }
    private static JSONObject data;

    private StreamHostStandIn() {
    }

    public static void install(StandInServer server) {
        server.route(STREAM_HOST, StreamHostStandIn::stream);
        server.route(PAGE_HOST, "/watch/", StreamHostStandIn::page);
    }

    /** Sets one stream of a channel down (every request for it gets 404) or up again. */
    public static void setDown(String channelId, String stream, boolean down) {
        if (down) {
            DOWN.add(channelId + "/" + stream);
        } else {
            DOWN.remove(channelId + "/" + stream);
        }
    }

    static StandInServer.Response stream(StandInServer.Request request) throws Exception {
        Matcher m = STREAM.matcher(request.path);
        JSONObject channel = m.matches() ? data().getJSONObject("channels").optJSONObject(m.group(1)) : null;
        if (channel == null || !carries(channel, m.group(2)) || DOWN.contains(m.group(1) + "/" + m.group(2))) {
            return StandInServer.Response.notFound();
        }
        JSONArray variants = data().getJSONArray("variants");
        if (m.group(3) == null) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
            for (int i = 0; i < variants.length(); i++) {
                JSONObject variant = variants.getJSONObject(i);
                playlist.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(variant.getLong("bandwidth"))
                        .append(",RESOLUTION=").append(variant.getInt("width")).append('x')
                        .append(variant.getInt("height")).append('\n')
                        .append(m.group(2)).append('/').append(variant.getString("name")).append(".m3u8\n");
            }
            return hls(playlist.toString());
        }
        if (!hasVariant(variants, m.group(3))) {
            return StandInServer.Response.notFound();
        }
        int seconds = data().getInt("segmentSeconds");
        if (m.group(4) != null) {
            return new StandInServer.Response(200, "audio/mpeg", segment(seconds));
        }
        long live = System.currentTimeMillis() / 1000L / seconds;
        int window = data().getInt("windowSegments");
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(seconds).append("\n#EXT-X-MEDIA-SEQUENCE:").append(live - window + 1).append('\n');
        for (long sequence = live - window + 1; sequence <= live; sequence++) {
            playlist.append("#EXTINF:").append(seconds).append(".0,\n").append(m.group(3)).append('/')
                    .append(sequence).append(".mp3\n");
        }
        return hls(playlist.toString());
    }

    /**
     * The channel's page: a player embedding the stream the data set names for the page; for a
     * web-only channel ("web"), a player whose script builds the stream's address in the browser
     * (no address in the page for a crawler to find) and answers window.madflixRemote('play'|'pause').
     */
    static StandInServer.Response page(StandInServer.Request request) throws Exception {
        String id = request.path.substring("/watch/".length());
        JSONObject channel = data().getJSONObject("channels").optJSONObject(id);
        if (channel != null && channel.has("web")) {
            return StandInServer.Response.text(200, "text/html", "<!doctype html><html><head><title>" + id
                    + "</title></head><body><video id=\"player\" autoplay></video><script>\n"
                    + "var player = document.getElementById('player');\n"
                    + "player.src = ['https:', '', '" + STREAM_HOST + "', 'live', '" + id + "', '"
                    + channel.getString("web") + "'].join('/') + '.' + ['m3u', '8'].join('');\n"
                    + "window.madflixRemote = function (command) { command === 'pause' ? player.pause() : player.play(); };\n"
                    + "</script></body></html>");
        }
        if (channel != null && channel.has("brightcove")) {
            JSONObject embed = channel.getJSONObject("brightcove");
            String account = embed.getString("account");
            String player = embed.getString("player");
            return StandInServer.Response.text(200, "text/html", "<!doctype html><html><head><title>" + id
                    + "</title></head><body><video-js data-account=\"" + account + "\" data-player=\"" + player
                    + "\" data-embed=\"default\" data-video-id=\"" + embed.getString("video")
                    + "\" controls></video-js><script src=\"https://" + BrightcoveStandIn.PLAYER_HOST + "/" + account
                    + "/" + player + "_default/index.min.js\"></script></body></html>");
        }
        if (channel == null || !channel.has("page")) {
            return StandInServer.Response.notFound();
        }
        String source = "https://" + STREAM_HOST + "/live/" + id + "/" + channel.getString("page") + ".m3u8";
        return StandInServer.Response.text(200, "text/html", "<!doctype html><html><head><title>" + id
                + "</title></head><body><video controls autoplay><source src=\"" + source
                + "\" type=\"application/x-mpegURL\"></video></body></html>");
    }

    /**
     * A segment's media: silent MPEG-1 layer III frames (32 kbit/s, 32 kHz, mono: 144 bytes and
     * 36 ms each; all-zero side data is silence) for the segment's seconds.
     */
    private static byte[] segment(int seconds) {
        int frames = seconds * 1000 / 36;
        byte[] audio = new byte[frames * 144];
        for (int at = 0; at < audio.length; at += 144) {
            audio[at] = (byte) 0xFF;
            audio[at + 1] = (byte) 0xFB;
            audio[at + 2] = (byte) 0x18;
            audio[at + 3] = (byte) 0xC0;
        }
        return audio;
    }

    private static boolean carries(JSONObject channel, String stream) throws Exception {
        JSONArray streams = channel.getJSONArray("streams");
        for (int i = 0; i < streams.length(); i++) {
            if (streams.getString(i).equals(stream)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasVariant(JSONArray variants, String name) throws Exception {
        for (int i = 0; i < variants.length(); i++) {
            if (variants.getJSONObject(i).getString("name").equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static StandInServer.Response hls(String playlist) {
        return StandInServer.Response.text(200, "application/vnd.apple.mpegurl", playlist);
    }

    static synchronized JSONObject data() throws Exception {
        if (data == null) {
            try (InputStream in = StreamHostStandIn.class.getResourceAsStream("/standin/data/stream_hosts.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                data = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            }
        }
        return data;
    }
}

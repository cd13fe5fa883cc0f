// Stand-in for Brightcove: the players' config (https://players.brightcove.net/<account>/<player>_default/config.json,
// which carries the policy key) and the playback API (https://edge.api.brightcove.com/playback/v1/accounts/<account>/videos/<id>).
package standin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Brightcove's player config and playback API, computed from the "brightcove" accounts of
 * data/stream_hosts.json: each account's players with their policy keys, and its videos, each
 * the live stream of a channel on the stream host. The playback API answers only a request whose
 * Accept header carries one of the account's policy keys (application/json;pk=KEY); a video id
 * may be given as is or as ref:ID.
 */
public final class BrightcoveStandIn {
    public static final String PLAYER_HOST = "players.brightcove.net";
    public static final String API_HOST = "edge.api.brightcove.com";
    private static final Pattern CONFIG = Pattern.compile("/([^/]+)/([^/]+)_default/config\\.json");
    private static final Pattern PLAYBACK = Pattern.compile("/playback/v1/accounts/([^/]+)/videos/([^/]+)");

    private BrightcoveStandIn() {
    }

    public static void install(StandInServer server) {
        server.route(PLAYER_HOST, "/", BrightcoveStandIn::config);
        server.route(API_HOST, "/playback/v1/", BrightcoveStandIn::playback);
    }

    static StandInServer.Response config(StandInServer.Request request) throws Exception {
        Matcher m = CONFIG.matcher(request.path);
        JSONObject account = m.matches() ? account(m.group(1)) : null;
        String key = account == null ? null : account.getJSONObject("players").optString(m.group(2), null);
        if (key == null) {
            return StandInServer.Response.notFound();
        }
        return StandInServer.Response.json(200, new JSONObject().put("account_id", m.group(1))
                .put("player", new JSONObject().put("id", m.group(2)))
                .put("video_cloud", new JSONObject().put("policy_key", key)).toString());
    }

    static StandInServer.Response playback(StandInServer.Request request) throws Exception {
        Matcher m = PLAYBACK.matcher(request.path);
        JSONObject account = m.matches() ? account(m.group(1)) : null;
        if (account == null) {
            return StandInServer.Response.notFound();
        }
        String accept = request.header("Accept");
        int at = accept == null ? -1 : accept.indexOf("pk=");
        String key = at < 0 ? "" : accept.substring(at + 3).trim();
        JSONObject players = account.getJSONObject("players");
        boolean known = false;
        for (String player : players.keySet()) {
            known |= players.getString(player).equals(key);
        }
        if (!known) {
            return StandInServer.Response.json(403, new JSONArray().put(new JSONObject()
                    .put("error_code", "INVALID_POLICY_KEY").put("message", "Request policy key is missing or invalid"))
                    .toString());
        }
        String id = java.net.URLDecoder.decode(m.group(2), "UTF-8");
        JSONObject video = account.getJSONObject("videos").optJSONObject(id.startsWith("ref:") ? id.substring(4) : id);
        if (video == null) {
            return StandInServer.Response.json(404, new JSONArray().put(new JSONObject()
                    .put("error_code", "VIDEO_NOT_FOUND").put("message", "The designated resource was not found."))
                    .toString());
        }
        String src = "https://" + StreamHostStandIn.STREAM_HOST + "/live/" + video.getString("channel") + "/"
                + video.getString("stream") + ".m3u8";
        return StandInServer.Response.json(200, new JSONObject().put("id", id).put("name", video.getString("name"))
                .put("duration", 0).put("sources", new JSONArray().put(new JSONObject()
                        .put("src", src).put("type", "application/x-mpegURL"))).toString());
    }

    private static JSONObject account(String id) throws Exception {
        return StreamHostStandIn.data().getJSONObject("brightcove").optJSONObject(id);
    }
}

// Stand-in for the catalog API's title details (/v1/details), which the watch notifications read.
package standin;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GET /v1/details?key=: a title's seasons (number and episodeCount), its latest season and
 * episode, and its related works (key, title, relation, afterSeason, afterEpisode), computed from
 * the title set of data/catalog.json (its "seasons" and "related" fields).
 */
public final class TitleDetailsStandIn {
    private TitleDetailsStandIn() {
    }

    static void install() {
        CatalogStandIn.endpoint("/v1/details", TitleDetailsStandIn::details);
    }

    static StandInServer.Response details(StandInServer.Request request, List<JSONObject> all) throws Exception {
        JSONObject title = find(all, CatalogStandIn.value(request, "key"));
        if (title == null) {
            return StandInServer.Response.json(404, new JSONObject().put("error", "unknown title").toString());
        }
        JSONObject answer = new JSONObject().put("key", title.getString("key"));
        JSONArray given = title.optJSONArray("seasons");
        if (given != null && given.length() > 0) {
            JSONArray seasons = new JSONArray();
            for (int i = 0; i < given.length(); i++) {
                JSONObject season = given.getJSONObject(i);
                seasons.put(new JSONObject().put("number", season.getInt("number"))
                        .put("episodeCount", season.getJSONArray("episodes").length()));
            }
            JSONObject last = seasons.getJSONObject(seasons.length() - 1);
            answer.put("seasons", seasons).put("latest", new JSONObject().put("season", last.getInt("number"))
                    .put("episode", last.getInt("episodeCount")));
        }
        JSONArray related = new JSONArray();
        JSONArray links = title.optJSONArray("related");
        for (int i = 0; links != null && i < links.length(); i++) {
            JSONObject link = new JSONObject(links.getJSONObject(i).toString());
            JSONObject other = find(all, link.getString("key"));
            if (other != null) {
                related.put(link.put("title", other.getString("title")));
            }
        }
        return StandInServer.Response.json(200, answer.put("related", related).toString());
    }

    private static JSONObject find(List<JSONObject> all, String key) {
        for (JSONObject title : all) {
            if (title.optString("key").equals(key)) {
                return title;
            }
        }
        return null;
    }
}

/*
 * Turns a JSON object into a ParseResult, with an action-key map as context; implementations may
 * throw JSONException.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    ParseResult parseJson(ActionKeyMap actionKeyMap, JSONObject json) throws JSONException;
}

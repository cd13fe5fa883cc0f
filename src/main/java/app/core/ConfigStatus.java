package app.core;

import org.json.JSONObject;

/** The current remote configuration values (a JSON object). */
public final class ConfigStatus {
    public final JSONObject values;

    public ConfigStatus(JSONObject values) {
        this.values = values;
    }
}

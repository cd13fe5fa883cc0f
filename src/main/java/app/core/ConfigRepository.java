package app.core;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Where the polled remote configuration comes from. */
public interface ConfigRepository {
    /** Fetches the configuration (blocking); returns it as a JSONObject. */
    Object fetchConfig() throws Exception;

    /** status with the values of config laid over it (config wins on equal keys). */
    static ConfigStatus merge(ConfigStatus status, JSONObject config) {
        try {
            JSONObject merged = new JSONObject(status.values.toString());
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                merged.put(key, config.get(key));
            }
            return new ConfigStatus(merged);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

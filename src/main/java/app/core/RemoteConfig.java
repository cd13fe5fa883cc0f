package app.core;

import org.json.JSONObject;

/** The remote configuration as JSON, as the playback analytics reads it (its "analytics" object). */
public final class RemoteConfig {
    public final JSONObject json;

    public RemoteConfig(JSONObject json) {
        this.json = json;
    }

    /** Where the current remote configuration comes from; current() is null while there is none. */
    public interface Source {
        RemoteConfig current();
    }
}

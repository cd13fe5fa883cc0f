package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class RemoteConfigStore {
    public final SharedPreferences prefs;

    public RemoteConfigStore(Context context) {
        // The application context keeps the store from holding an Activity. Mode 0 is private.
        SharedPreferences sharedPreferencesVar = context.getApplicationContext().getSharedPreferences("madflix_remote_monetization", 0);
        this.prefs = sharedPreferencesVar;
    }

    // Returns the cached config while it is within its ttl, else the fallback.
    public final ConfigResult getCachedOr(ConfigResult fallback) {
        String cached = this.prefs.getString("config_json", null);
        // A blank stored string is treated the same as no stored config.
        if (Strings.isBlank(cached != null ? cached : "")) {
            cached = null;
        }
        ConfigResult parseRemoteConfig = cached != null ? Utils.parseRemoteConfig(cached, true) : null;
        if (parseRemoteConfig != null) {
            long now = System.currentTimeMillis();
            // fetchedAtMs must be positive, and an age equal to staleAfterMs still counts as fresh. For
            // example, fetched 1000 ms ago with ttl 1000 is returned.
            if (parseRemoteConfig.fetchedAtMs > 0 && now - parseRemoteConfig.fetchedAtMs <= parseRemoteConfig.staleAfterMs) {
                return ConfigResult.withSource(parseRemoteConfig, "cache");
            }
        }
        return fallback;
    }
}

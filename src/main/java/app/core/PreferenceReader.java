package app.core;

import android.content.SharedPreferences;

/** Reads flags from a preferences file (ChannelPreferences.storage) as the activation polling does. */
public final class PreferenceReader {
    private final SharedPreferences storage;

    public PreferenceReader(SharedPreferences storage) {
        this.storage = storage;
    }

    /** The flag stored under key; false when it was never set. */
    public Boolean get(String key) {
        return storage.getBoolean(key, false);
    }
}

package app.core;

import android.content.Context;

/**
 * The app's texts by key, from LocalizedStrings' tables in the interface language (the household
 * preference interface_language), else in English; a key with no text reads as the key itself.
 */
public class ResourceProvider extends AppStrings {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        return text(new ChannelPreferences(context).getInterfaceLanguage(), key);
    }

    /** The text of a text key held in a state (MediaPlayerScreen's status line): "" for no key. */
    public String resolve(String key) {
        return key == null || key.isEmpty() ? "" : getString(key);
    }

    /** The text of key in language, else in English, else the key itself. */
    public static String text(String language, String key) {
        java.util.Map tables = LocalizedStrings.translations;
        Object table = tables.get(language);
        Object value = table instanceof java.util.Map ? ((java.util.Map) table).get(key) : null;
        if (value == null && tables.get("en") instanceof java.util.Map) {
            value = ((java.util.Map) tables.get("en")).get(key);
        }
        return value == null ? key : value.toString();
    }
}

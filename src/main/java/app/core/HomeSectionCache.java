package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The movies and series home rows kept between runs: each row's titles under its row key (for
 * example home_en_trending_movies), as JSON in the app's preferences.
 */
public final class HomeSectionCache {
    public final SharedPreferences prefs;

    public HomeSectionCache(Context context) {
        this.prefs = context.getSharedPreferences("media_home_sections", 0);
    }

    /** Keeps items as the row under key, replacing what it held. */
    public void put(String key, List items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(BorderKt.toJson((ContentItem) item));
        }
        prefs.edit().putString(key, array.toString()).apply();
    }

    /** The row kept under key; empty when none was kept or it can't be read. */
    public List<ContentItem> get(String key) {
        List<ContentItem> items = new ArrayList<>();
        String json = prefs.getString(key, null);
        if (json == null) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                ContentItem item = BorderKt.fromJson(array.optJSONObject(i));
                if (item != null) {
                    items.add(item);
                }
            }
        } catch (Throwable unreadable) {
            items.clear();
        }
        return items;
    }
}

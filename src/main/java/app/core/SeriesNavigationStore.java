package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where a series' title panel opens: the season and episode last asked for (by a link or by the
 * season picker), per series key, in the app's preferences.
 */
public final class SeriesNavigationStore {
    public final SharedPreferences prefs;

    public SeriesNavigationStore(Context context) {
        this.prefs = context.getSharedPreferences("series_navigation", 0);
    }

    /** Keeps season (and episode, null for none) as the position of the series key. */
    public void savePosition(String key, Integer season, Integer episode) {
        SharedPreferences.Editor editor = prefs.edit();
        if (season == null) {
            editor.remove("season:" + key);
        } else {
            editor.putInt("season:" + key, season);
        }
        if (episode == null) {
            editor.remove("episode:" + key);
        } else {
            editor.putInt("episode:" + key, episode);
        }
        editor.apply();
    }

    /** The season kept for the series key, or null. */
    public Integer savedSeason(String key) {
        return prefs.contains("season:" + key) ? Integer.valueOf(prefs.getInt("season:" + key, 0)) : null;
    }

    /** The episode kept for the series key, or null. */
    public Integer savedEpisode(String key) {
        return prefs.contains("episode:" + key) ? Integer.valueOf(prefs.getInt("episode:" + key, 0)) : null;
    }
}

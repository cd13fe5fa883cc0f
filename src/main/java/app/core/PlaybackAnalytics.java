package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * The watched-time analytics of one playback (the progress tick in ComposeLambda's last kind):
 * the last position and clock of a tick, the watched milliseconds, the event context of the title
 * and the remote configuration's source. Each playback event goes out once.
 */
public final class PlaybackAnalytics {
    public final Context context;
    public final RemoteConfig.Source configSource;
    public long lastPosition = -1L;
    public long lastRealtime;
    public long watchedMs;
    /** The title's parameters sent with each event; null until the title is known. */
    public JSONObject eventContext;
    /** The events already sent for this playback. */
    public final Set<String> sent = new HashSet<>();

    public PlaybackAnalytics(Context context, RemoteConfig.Source configSource) {
        this.context = context;
        this.configSource = configSource;
    }

    /** Sends the event with the context's values as parameters, unless this playback sent it already. */
    public static void logEvent(PlaybackAnalytics analytics, JSONObject eventContext, String name) {
        if (!analytics.sent.add(name)) {
            return;
        }
        Bundle params = new Bundle();
        for (Iterator<String> keys = eventContext.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.putString(key, String.valueOf(eventContext.opt(key)));
        }
        params.putLong("watched_ms", analytics.watchedMs);
        FirebaseAnalytics.getInstance(analytics.context).a(params, name);
    }
}

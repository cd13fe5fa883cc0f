package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The TV ad policy store of the main screen (MadFlixApp's TvAdPolicyStore), made by the root: the
 * play time counted toward the next mandatory break, the break timings (the remote config's break
 * interval and cooldown, set by AdConfigRefresher) and when the last break ended.
 */
public class EventHandler {
    public final Context context;
    public final SharedPreferences prefs;
    /** Play time between two breaks (the config's break minutes; 5 minutes until a config applies). */
    public long breakIntervalMs = 300_000L;
    /** Play time after which the next break is due. */
    public long nextBreakMs = 300_000L;
    /** Least time between the end of a break and the start of the next. */
    public long cooldownMs = 300_000L;

    public EventHandler(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("madflix_tv_ad_policy", 0);
    }

    /** Adds counted play time (a non-positive amount adds nothing). */
    public final void addPlayTime(long playedMs) {
        if (playedMs > 0L) {
            prefs.edit().putLong("play_ms", prefs.getLong("play_ms", 0L) + playedMs).apply();
        }
    }

    /** Whether the play time, with pendingMs not yet added, has reached the next break. */
    public static boolean isBreakDue(EventHandler store, long pendingMs) {
        return store.prefs.getLong("play_ms", 0L) + Math.max(pendingMs, 0L) >= store.nextBreakMs;
    }

    /** Whether a due break may start at nowMs: the cooldown since the last break has passed. */
    public final boolean canTrigger(long pendingMs, long nowMs) {
        long lastBreak = prefs.getLong("last_break", 0L);
        return isBreakDue(this, pendingMs) && (lastBreak == 0L || nowMs - lastBreak >= cooldownMs);
    }

    /** A break ended at nowMs: the play time starts again toward the next one, a break interval away. */
    public final void recordBreak(long nowMs) {
        nextBreakMs = breakIntervalMs;
        prefs.edit().putLong("play_ms", 0L).putLong("last_break", nowMs).apply();
    }
}

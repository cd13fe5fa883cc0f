package app.core;

import android.content.Context;
import android.os.Handler;

/**
 * This only holds state. The tracker is built from the same context at construction; the flags and
 * counters start false or zero.
 */
public final class PlaybackTimer {
    public MiniImage callback;
    public final Context context;
    public DataSourceFactory tracker;
    public boolean isRunning = false;
    public boolean isPaused = false;
    public Handler handler;
    public long lastTickTime;
    public int retryCount = 0;

    public PlaybackTimer(Context context) {
        this.context = context;
        this.tracker = new DataSourceFactory(context);
    }
}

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

    // As a video renderer's builder (media3's MediaCodecVideoRenderer.Builder): the codec adapter
    // factory, the allowed joining time, decoder fallback, the event handler and listener (set
    // together or not at all), the dropped-frame count that is reported, and whether it was built.
    public DataSourceFactory dataSourceFactory;
    public long periodMs;
    public boolean enableWakeLock;
    public Handler eventHandler;
    public AudioSink audioSink;
    public int notifyThreshold;
    public boolean built;
}

package app.core;

import android.os.Handler;
import android.os.Looper;

/** The player's playback-thread side (media3's ExoPlayerImplInternal): its looper and handler, and whether it was released. */
public class PlaybackEngine {
    public final Looper playbackLooper;
    public final Handler handler;
    public volatile boolean released;

    public PlaybackEngine(Looper playbackLooper, Handler.Callback callback) {
        this.playbackLooper = playbackLooper;
        this.handler = new Handler(playbackLooper, callback);
    }
}

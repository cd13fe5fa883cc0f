package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The player as its audio session task uses it: its context, its audio session id and its renderers by track type. */
public final class PlayerCore {
    /** A renderer and the track type it plays (1 audio, 2 video). */
    public static final class TrackRenderer {
        public final int trackType;
        public final Renderer renderer;

        public TrackRenderer(int trackType, Renderer renderer) {
            this.trackType = trackType;
            this.renderer = renderer;
        }
    }

    public final Context context;
    public final AudioSessionState audioSession;
    public final List<TrackRenderer> renderers = new ArrayList<>();

    public PlayerCore(Context context, AudioSessionState audioSession) {
        this.context = context;
        this.audioSession = audioSession;
    }

    /** Hands the message to every renderer of trackType. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        for (TrackRenderer entry : renderers) {
            if (entry.trackType == trackType) {
                entry.renderer.handleMessage(messageType, payload);
            }
        }
    }
}

package app.core;

import android.os.Handler;

/**
 * A media source being preloaded (media3's PreloadMediaSource): its media item, the handlers its
 * loading and releasing run on, the stage it should reach and how far it has preloaded.
 */
public class PreloadSource {
    public final RequestContext mediaItem;
    public final Handler loadHandler;
    public final Handler releaseHandler;
    /** The stage requested last, or -1 for none. */
    public volatile int requestedStage = -1;
    /** Where preloading starts, in µs (C.TIME_UNSET for the default position). */
    public volatile long startPositionUs = -9223372036854775807L;
    public volatile boolean preloaded;
    public volatile boolean released;

    public PreloadSource(RequestContext mediaItem, Handler loadHandler, Handler releaseHandler) {
        this.mediaItem = mediaItem;
        this.loadHandler = loadHandler;
        this.releaseHandler = releaseHandler;
    }

    /** Asks the source to preload up to stage. */
    public void request(int stage) {
        requestedStage = stage;
    }

    /** Starts preloading from startPositionUs. */
    public void preload(long startPositionUs) {
        this.startPositionUs = startPositionUs;
        this.released = false;
    }

    /** Drops what an earlier preload loaded. */
    public void clearPreload() {
        preloaded = false;
        requestedStage = -1;
    }

    /** Releases the source and what it preloaded. */
    public void release() {
        clearPreload();
        released = true;
    }
}

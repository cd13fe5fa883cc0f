package app.core;

/** The preload manager's callback for its sources (kind 10: preload control): reports how each source's preload ended. */
public final class CallbackAdapter {
    public final PreloadManager manager;
    public final int kind;

    public CallbackAdapter(PreloadManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** source finished preloading with outcome. */
    public void onPreloaded(PreloadSource source, PreloadOutcome outcome) {
        manager.postUpdate(source, outcome);
    }
}

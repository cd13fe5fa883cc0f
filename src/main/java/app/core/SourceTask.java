package app.core;

/** Work on a preload source, run on its handler; kind 0 releases the source. */
public final class SourceTask implements Runnable {
    public final PreloadSource source;
    public final int kind;

    public SourceTask(PreloadSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            source.release();
        }
    }
}

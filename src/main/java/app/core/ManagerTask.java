package app.core;

/**
 * Work of the preload manager, run on its handler. Kind 0: hands a {@link StageRequest} to a
 * source. Kind 1: a source finished preloading; if it is the current one, the manager moves on.
 */
public final class ManagerTask implements Runnable {
    public final PreloadManager manager;
    public final Object source;
    public final Object argument;
    public final int kind;

    public ManagerTask(PreloadManager manager, Object source, Object argument, int kind) {
        this.manager = manager;
        this.source = source;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((PreloadSource) source).request(((StageRequest) argument).stage);
            return;
        }
        PreloadEntry current;
        synchronized (manager.lock) {
            current = manager.currentEntry();
        }
        if (!manager.released && current != null && current.getSource() == source) {
            manager.advance();
        }
    }
}

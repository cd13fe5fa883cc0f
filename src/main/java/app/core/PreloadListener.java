package app.core;

/** Told when a preload queue is removed (released): gets the queue's token. */
public interface PreloadListener {
    void onRemoved(PreloadEvent token);
}

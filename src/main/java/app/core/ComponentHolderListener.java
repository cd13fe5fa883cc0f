package app.core;

/** The listener side of a player: its listeners, errors and release. */
public interface ComponentHolderListener {
    void addListener(Event2 listener);

    void reportError(RendererException error);

    void notifyReleased();

    void releaseWithListener();
}

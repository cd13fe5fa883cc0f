package app.core;

/** The token a preload queue's listeners are told about it by: the queue's id. */
public final class PreloadEvent {
    public final Object id;

    public PreloadEvent(Object id) {
        this.id = id;
    }
}

package app.core;

/** Work queued to run later on a handler. */
public interface QueuedAction {
    void perform();
}

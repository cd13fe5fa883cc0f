package app.core;

/** Something that is told (with Unit) that what it watches changed: a channel's trySend. */
public interface ObserverHolder {
    void signal(Object value);
}

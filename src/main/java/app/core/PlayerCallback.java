package app.core;

/** A callback a player reports its events to. */
public interface PlayerCallback {
    void onEvent(Object event);
}

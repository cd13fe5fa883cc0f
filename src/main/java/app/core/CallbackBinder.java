package app.core;

/** Binds a player callback to the listener set of a host. */
public interface CallbackBinder {
    void bindCallback(Object host, PlayerCallback callback);
}

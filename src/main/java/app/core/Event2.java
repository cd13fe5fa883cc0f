package app.core;

/** A listener-set entry that forwards events to a player callback. */
public final class Event2 {
    public final PlayerCallback callback;

    public Event2(PlayerCallback callback) {
        this.callback = callback;
    }

    public void send(Object event) {
        callback.onEvent(event);
    }
}

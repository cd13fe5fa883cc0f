package app.core;

/** The observers of a composition: handlers that joined, and the channel events it registered. */
public final class ListenerHolder {
    public final HandlerList handlers = new HandlerList(new Object[16]);
    public final java.util.List<ChannelEvent> registered = new java.util.ArrayList<>();

    public void register(ChannelEvent event) {
        registered.add(event);
    }
}

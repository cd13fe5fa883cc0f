package app.core;

/** A result that a composition registers (ListenerHolder.register). */
public interface ChannelEvent {
}

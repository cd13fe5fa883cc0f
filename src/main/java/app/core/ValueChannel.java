package app.core;

/** A channel that values are received from (kotlinx ReceiveChannel). */
public interface ValueChannel extends kotlinx.coroutines.channels.ReceiveChannel<Object> {
}

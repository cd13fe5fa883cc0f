package app.core;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** Handles queued events one at a time against its current state; job is the running event loop. */
public abstract class EventProcessor {
    public Object state;
    public final Channel<Object> events = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    public Job job;

    /** Handles event in state (the handler updates state as it needs). */
    public abstract void handle(Object state, Object event);
}

package app.core;

import kotlinx.coroutines.channels.BufferOverflow;

/** What a full flow buffer does with a new value (kotlinx BufferOverflow). */
public enum WriteMode {
    SUSPEND(BufferOverflow.SUSPEND),
    DROP_OLDEST(BufferOverflow.DROP_OLDEST),
    DROP_LATEST(BufferOverflow.DROP_LATEST);

    public final BufferOverflow overflow;

    WriteMode(BufferOverflow overflow) {
        this.overflow = overflow;
    }
}

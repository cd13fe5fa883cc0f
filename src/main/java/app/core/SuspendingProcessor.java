package app.core;

import kotlin.coroutines.Continuation;

/** Processes input in a suspending function; the continuation carries its state between resumptions. */
public interface SuspendingProcessor {
    Object process(Object first, Object second, Continuation continuation);
}

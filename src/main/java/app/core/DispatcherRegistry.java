package app.core;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** The shared coroutine dispatchers. */
public final class DispatcherRegistry {
    /** Dispatchers.Default, as a TaskDispatcher over its executor. */
    public static final TaskDispatcher DEFAULT = new TaskDispatcher(ExecutorsKt.asExecutor(Dispatchers.getDefault()));

    private DispatcherRegistry() {
    }
}

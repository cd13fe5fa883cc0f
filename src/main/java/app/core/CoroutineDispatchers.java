package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers under the names the loaders use. */
public final class CoroutineDispatchers {
    /** Blocking file and network work (Dispatchers.IO). */
    public static final CoroutineContext io = Dispatchers.getIO();

    private CoroutineDispatchers() {
    }
}

package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A collector that failed: emitting to it throws its error again (kotlinx ThrowingCollector). */
public final class ThrowingCollector implements ValueCollector {
    public final Throwable error;

    public ThrowingCollector(Throwable error) {
        this.error = error;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        throw ThrowingCollector.<RuntimeException>sneaky(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}

package app.core;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines' delay under the name the coroutine frames call. */
public final class DelayHelper {
    private DelayHelper() {
    }

    /** Suspends for millis (kotlinx delay): COROUTINE_SUSPENDED, and continuation resumes later. */
    public static Object delay(long millis, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }
}

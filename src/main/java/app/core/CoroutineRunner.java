package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Coroutine helpers under the name the catalog client uses. */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** kotlinx withContext: runs block in context and resumes continuation with its result (or COROUTINE_SUSPENDED). */
    public static Object runOn(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}

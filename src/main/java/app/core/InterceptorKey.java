package app.core;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** The context key of a coroutine's interceptor (ContinuationInterceptor.Key). */
public final class InterceptorKey {
    public static final CoroutineContext.Key<ContinuationInterceptor> KEY = ContinuationInterceptor.Key;

    private InterceptorKey() {
    }
}

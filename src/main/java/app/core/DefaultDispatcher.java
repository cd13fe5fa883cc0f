/*
 * Each call goes straight to kotlinx's shared default dispatcher, so this class keeps no state or
 * threads of its own.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher of background CPU work: it hands blocks to kotlinx's Dispatchers.Default. */
public final class DefaultDispatcher extends CoroutineDispatcher {

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return kotlinx.coroutines.Dispatchers.getDefault().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        kotlinx.coroutines.Dispatchers.getDefault().dispatch(context, block);
    }

    @Override
    public String toString() {
        // The name matches the shared dispatcher's own, so printed contexts read as if that
        // dispatcher were used directly.
        return "Dispatchers.Default";
    }
}

package app.core;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicReference;

/** The slot that caches the coroutine scope of one Lifecycle (ErrorScreen.getLifecycleScope). */
public final class LifecycleRef {
    /** Holds the lifecycle's LifecycleCoroutineScope once one is made. */
    public final AtomicReference holder;

    private LifecycleRef(AtomicReference holder) {
        this.holder = holder;
    }

    /** The slot of lifecycle: the scope reference that the Lifecycle itself holds, so it goes with it. */
    public static LifecycleRef of(Lifecycle lifecycle) {
        return new LifecycleRef(lifecycle.getInternalScopeRef());
    }
}

package app.core;

import androidx.lifecycle.Lifecycle;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

/** The slot that caches the coroutine scope of one Lifecycle (ErrorScreen.getLifecycleScope). */
public final class LifecycleRef {
    private static final Map<Lifecycle, LifecycleRef> REFS = new WeakHashMap<>();

    /** Holds the lifecycle's LifecycleCoroutineScope once one is made. */
    public final AtomicReference holder = new AtomicReference();

    /** The slot of lifecycle, made on first use. */
    public static synchronized LifecycleRef of(Lifecycle lifecycle) {
        LifecycleRef ref = REFS.get(lifecycle);
        if (ref == null) {
            ref = new LifecycleRef();
            REFS.put(lifecycle, ref);
        }
        return ref;
    }
}

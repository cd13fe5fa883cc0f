package app.core;

/** Compose's LocalLifecycleOwner; by default the host's activity. */
public final class LifecycleLocals {
    public static final CompositionLocal LOCAL_OWNER = new CompositionLocal(() -> AndroidLocals.localContext.defaultValue());

    private LifecycleLocals() {
    }
}

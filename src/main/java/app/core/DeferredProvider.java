package app.core;

/**
 * A provider whose real provider arrives later (Firebase's OptionalProvider): delegate is EMPTY
 * until then, and pending is told once it arrives.
 */
public final class DeferredProvider implements Provider {
    /** The provider of no value. */
    public static final Provider EMPTY = () -> null;

    public volatile Provider delegate = EMPTY;
    public ProviderCallback pending;

    public DeferredProvider(ProviderCallback pending) {
        this.pending = pending;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}

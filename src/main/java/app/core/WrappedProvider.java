package app.core;

/** Provides the value of the provider it wraps; kind is kept as given. */
public final class WrappedProvider implements PlayStoreVerifier {
    public final ValueProvider wrapped;
    public final int kind;

    public WrappedProvider(ValueProvider wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }

    @Override
    public Object verifyPlayStoreSignature() {
        return wrapped.getValue();
    }
}

package app.core;

/** Makes providers that compute their value once (Dagger's DoubleCheck). */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    /** A provider that asks provider once and then gives the same value. */
    public static ValueProvider of(PlayStoreVerifier provider) {
        return provider instanceof ScopedProvider ? (ScopedProvider) provider : new ScopedProvider(provider);
    }

    /** A provider that asks its delegate once, under its lock, and keeps the value. */
    public static final class ScopedProvider implements ValueProvider, PlayStoreVerifier {
        private static final Object UNSET = new Object();
        private PlayStoreVerifier delegate;
        private volatile Object value = UNSET;

        ScopedProvider(PlayStoreVerifier delegate) {
            this.delegate = delegate;
        }

        @Override
        public Object getValue() {
            Object result = value;
            if (result == UNSET) {
                synchronized (this) {
                    result = value;
                    if (result == UNSET) {
                        result = delegate.verifyPlayStoreSignature();
                        value = result;
                        delegate = null;
                    }
                }
            }
            return result;
        }

        @Override
        public Object verifyPlayStoreSignature() {
            return getValue();
        }
    }
}

package app.core;

/**
 * The local the root provides the app's texts for: the one the screens read them from,
 * LocalResourceProvider.LOCAL.
 */
public final class ActivationBatchLocal {
    public static final CompositionKey KEY = LocalResourceProvider.LOCAL;

    private ActivationBatchLocal() {
    }
}

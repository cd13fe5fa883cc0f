package app.core;

/**
 * The composition local of the app's texts. Without a provider, a ResourceProvider over the host
 * view's context (LocalizedStrings in the household's interface language).
 */
public final class LocalResourceProvider {
    public static final CompositionKey LOCAL = new CompositionKey(
            () -> new ResourceProvider(Composer.current().host.getContext()));

    private LocalResourceProvider() {
    }
}

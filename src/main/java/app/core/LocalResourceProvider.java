package app.core;

/**
 * The composition local of the app's texts. Without a provider, it reads the string resources of
 * the host view's context.
 */
public final class LocalResourceProvider {
    public static final CompositionLocal LOCAL = new CompositionLocal(
            () -> new ResourceProvider(Composer.current().host.getContext()));

    private LocalResourceProvider() {
    }
}

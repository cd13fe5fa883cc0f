package app.core;

/** Android composition locals (Compose's LocalContext); the context defaults to the host's. */
public final class AndroidLocals {
    public static final CompositionLocal localContext = new CompositionLocal(() -> {
        Composer composer = Composer.current();
        return composer != null && composer.host != null ? composer.host.getContext() : null;
    });

    private AndroidLocals() {
    }
}

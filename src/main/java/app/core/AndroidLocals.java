package app.core;

/** Android composition locals (Compose's LocalContext, LocalLayoutDirection); the context defaults to the host's. */
public final class AndroidLocals {
    public static final CompositionLocal localContext = new CompositionLocal(() -> {
        Composer composer = Composer.current();
        return composer != null && composer.host != null ? composer.host.getContext() : null;
    });

    /** The layout direction (Compose's LocalLayoutDirection): left to right unless a provider sets it. */
    public static final CompositionLocal localLayoutDirection = new CompositionLocal(() -> LayoutDirection.Ltr);

    private AndroidLocals() {
    }
}

package app.core;

/** Composition locals of the layout. */
public final class LocalKeys {
    /** The screen density (LocalDensity); no default. */
    public static final ProviderValue density = new ProviderValue(null);

    private LocalKeys() {
    }
}

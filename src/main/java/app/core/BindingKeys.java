package app.core;

/** Composition locals for overscroll. */
public final class BindingKeys {
    /** The overscroll configuration (a BindingResult), or null for none. */
    public static final ProviderValue result = new ProviderValue(null);

    private BindingKeys() {
    }
}

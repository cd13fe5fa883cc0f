package app.core;

/** The composition local of the activity-result registry owner; none unless provided. */
public final class ActivityResultLocals {
    public static final CompositionLocal localRegistryOwner = new CompositionLocal(() -> null);

    private ActivityResultLocals() {
    }
}

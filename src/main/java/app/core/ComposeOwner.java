package app.core;

/** Composition locals of the hosting Android view. */
public final class ComposeOwner {
    /** The Android Context of the host (LocalContext); no default. */
    public static final ProviderValue contextKey = new ProviderValue(null);
    /** The host view (CompositionLocals.localView) under the name the player host reads. */
    public static final CompositionLocal LOCAL_VIEW = CompositionLocals.localView;

    private ComposeOwner() {
    }
}

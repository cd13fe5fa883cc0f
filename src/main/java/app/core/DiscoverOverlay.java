package app.core;

/** Composables and helpers under one merged name; KEY is a composition local the root provides. */
public final class DiscoverOverlay {
    /** The composition local of the root's route navigation (a Function1 of the route); none by default. */
    public static final CompositionKey KEY = new CompositionKey(null);
    /** The overlay's shared configuration; reading it loads this class. */
    public static final OverlayConfig config = new OverlayConfig();

    private DiscoverOverlay() {
    }

    /** Sets a boolean state (state.value = value). */
    public static void setFlag(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }
}

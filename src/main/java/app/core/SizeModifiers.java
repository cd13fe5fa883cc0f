package app.core;

/** Compose's size modifiers under the name the app's files call. */
public final class SizeModifiers {
    /** Fills the whole available width and height (Compose's fillMaxSize()). */
    public static final Modifier FillMaxSize = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f);

    private SizeModifiers() {
    }

    /** Fills fraction of the available width. */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.with("fillMaxWidth", fraction);
    }
}

package app.core;

/** Modifier functions (Compose's border and clip) under the name the app's files call. */
public final class KeyBindingsHolder {
    private KeyBindingsHolder() {
    }

    /** A border of width dp in color, following shape. */
    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return modifier.with("border", new Object[]{width, color, shape});
    }

    /** Clips the content to shape. */
    public static ComposeState clip(Modifier modifier, Object shape) {
        return (ComposeState) modifier.with("clip", shape);
    }

    /** border as a ComposeState, under the name the home-customisation header calls. */
    public static ComposeState withBorder(Modifier modifier, float width, long color, Object shape) {
        return (ComposeState) border(modifier, width, color, shape);
    }

    /** clip under the name the home-customisation header calls. */
    public static ComposeState withClip(Modifier modifier, Object shape) {
        return clip(modifier, shape);
    }

    /** The audio manager, set once the app has looked it up. */
    public static android.media.AudioManager audioManager;
}

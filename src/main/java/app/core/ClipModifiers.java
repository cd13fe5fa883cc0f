package app.core;

/** Compose's clip and border modifiers under the name the app's files call. */
public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static Modifier clip(Modifier modifier, Object shape) {
        return modifier.with("clip", shape);
    }

    /** A border of width dp and color (a Compose colour long) along shape. */
    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return modifier.with("border", new Object[]{width, color, shape});
    }
}

package app.core;

/** Compose's clip and border modifiers; the stand-in draws neither and carries them along. */
public final class ClipBorder {
    private ClipBorder() {
    }

    public static Modifier clip(Modifier modifier, Object shape) {
        return modifier.with("clip", shape);
    }

    /** A border of width dp in color (a Compose colour) along shape. */
    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return modifier.with("border", new Object[]{width, color, shape});
    }
}

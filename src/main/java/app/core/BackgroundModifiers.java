package app.core;

/** Compose's background modifier under the name the app's files call. */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    /** A background painted with brush (a GradientBrush or a Compose colour long) in shape. */
    public static Modifier backgroundBrush(Modifier modifier, Object brush, Object shape, int defaults) {
        return modifier.with("background", brush).with("clip", shape);
    }

    /** A background of color (a Compose colour long) in shape. */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier.with("background", color).with("clip", shape);
    }
}

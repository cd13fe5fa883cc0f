package app.core;

/** Compose's background modifiers (and one icon) under the name the app's files call. */
public final class Backgrounds {
    private Backgrounds() {
    }

    /** modifier followed by a background of color (a Compose colour) in shape; the stand-in fills the view's rectangle. */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return modifier.with("background", color);
    }

    /** modifier followed by a gradient of brush (its colours) in shape; the stand-in draws no gradient and carries it along. */
    public static Modifier gradient(Modifier modifier, Object brush, Object shape, int mask) {
        return modifier.with("gradient", brush);
    }

    /** background(modifier, color, rectangle) with the colour first. */
    public static Modifier fill(long color, Modifier modifier) {
        return background(modifier, color, RoundedShape.RECTANGLE);
    }

    /** The icon of sound on (Icons.AutoMirrored.Filled.VolumeUp). */
    public static IconVector unmutedIcon() {
        return new IconVector("\uD83D\uDD0A");
    }
}

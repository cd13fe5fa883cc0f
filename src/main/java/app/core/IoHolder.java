package app.core;

/** Clip and border modifiers under the name the app's files call. */
public final class IoHolder {
    private IoHolder() {
    }

    /** Content clipped to shape (carried along: the view builder does not clip). */
    public static Modifier clip(Modifier modifier, RoundedShape shape) {
        return modifier.with("clip", shape);
    }

    /** A border of widthDp in color (a Compose colour long) around shape (carried along). */
    public static Modifier border(Modifier modifier, float widthDp, long color, RoundedShape shape) {
        return modifier.with("border", new Object[]{widthDp, color, shape});
    }
}

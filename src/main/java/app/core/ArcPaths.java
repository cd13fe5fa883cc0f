package app.core;

/** Arc drawing. */
public final class ArcPaths {
    private ArcPaths() {
    }

    /** Draws the arc of the given kind into the target. */
    public static void draw(DrawTarget target, int kind) {
        target.commands.add("arc " + kind);
    }
}

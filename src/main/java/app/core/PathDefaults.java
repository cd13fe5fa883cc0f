package app.core;

/** Compose's vector path defaults under the name the app's files read. */
public final class PathDefaults {
    /** The default fill type of a vector path (Compose's PathFillType.NonZero). */
    public static final int fillType = 0;

    private PathDefaults() {
    }
}

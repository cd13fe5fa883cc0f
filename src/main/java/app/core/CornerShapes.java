package app.core;

/** Rounded corner shapes under the name the screen text slots call. */
public final class CornerShapes {
    private CornerShapes() {
    }

    /** Corners rounded by radius dp. */
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}

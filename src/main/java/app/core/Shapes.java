package app.core;

/** Compose's shape factories under the name the app's files call. */
public final class Shapes {
    private Shapes() {
    }

    /** A rectangle with all corners rounded by radius dp (RoundedCornerShape(radius.dp)). */
    public static CornerShape roundedCorner(float radius) {
        return new CornerShape(radius);
    }
}

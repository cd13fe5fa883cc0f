package app.core;

/** Compose's shape factories under the name the app's files call. */
public final class Shapes {
    /** A circle (CircleShape). */
    public static final RoundedShape ROUND = new RoundedShape(50f);

    private Shapes() {
    }

    /** A rectangle with all corners rounded by radius dp (RoundedCornerShape(radius.dp)). */
    public static CornerShape roundedCorner(float radius) {
        return new CornerShape(radius);
    }
}

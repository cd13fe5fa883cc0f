package app.core;

/** Shape factories under the name the app's files call. */
public final class DpFactory {
    private DpFactory() {
    }

    /** A rectangle with all corners rounded by radius dp. */
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }

    /** A rectangle with all corners rounded by radius dp (Compose's RoundedCornerShape). */
    public static RoundedShape roundedCornerShape(float radius) {
        return new RoundedShape(radius);
    }
}

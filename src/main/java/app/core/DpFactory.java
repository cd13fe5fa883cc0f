package app.core;

/** Shape factories under the name the app's files call. */
public final class DpFactory {
    private DpFactory() {
    }

    /** A rectangle with all corners rounded by radius dp. */
    /** A rounded-corner shape of radius dp (Compose's RoundedCornerShape(radius.dp)), under the walkthrough's name. */
    public static RoundedShape dp(float radius) {
        return rounded(radius);
    }

    /** rounded under the name the daily reward paywall calls. */
    public static RoundedShape roundedShape(float radius) {
        return rounded(radius);
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }

    /** A rectangle with all corners rounded by radius dp (Compose's RoundedCornerShape). */
    public static RoundedShape roundedCornerShape(float radius) {
        return new RoundedShape(radius);
    }
}

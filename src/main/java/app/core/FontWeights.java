package app.core;

/** Font weights (Compose's FontWeight, 100 to 900) under the names the app's files read. */
public final class FontWeights {
    public static final Integer medium = 500;
    public static final Integer semiBold = 600;
    public static final Integer bold = 700;

    private FontWeights() {
    }

    /** Whether a weight object reads as bold (600 and above). */
    public static boolean isBold(Object weight) {
        return weight instanceof Number && ((Number) weight).intValue() >= 600;
    }
}

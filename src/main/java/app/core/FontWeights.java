package app.core;

/** Font weights (Compose's FontWeight, 100 to 900) under the names the app's files read. */
public final class FontWeights {
    /** The weights as objects, under the names the walkthrough reads. */
    public static final FontWeights Bold = new FontWeights(700);
    public static final FontWeights Medium = new FontWeights(500);

    /** The same weights under the names the screen text slots read (ScreenContentLambda). */
    public static final FontWeights medium = Medium;
    public static final FontWeights semiBold = new FontWeights(600);
    public static final FontWeights bold = Bold;
    /** The membership status card's title. */
    public static final FontWeights heading = Bold;
    /** The home-customisation header's title. */
    public static final FontWeights BOLD = Bold;

    public final int weight;

    private FontWeights() {
        this(400);
    }

    private FontWeights(int weight) {
        this.weight = weight;
    }

    /** Whether a weight object reads as bold (600 and above). */
    public static boolean isBold(Object weight) {
        if (weight instanceof FontWeights) {
            return ((FontWeights) weight).weight >= 600;
        }
        return weight instanceof Number && ((Number) weight).intValue() >= 600;
    }
}

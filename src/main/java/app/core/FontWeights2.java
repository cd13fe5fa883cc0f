package app.core;

/** Font weights (Compose's FontWeight companion) under the name the review prompt reads. */
public final class FontWeights2 {
    public static final FontWeight bold = FontWeight.BOLD;
    public static final FontWeight heavy = new FontWeight(900);

    private FontWeights2() {
    }
}

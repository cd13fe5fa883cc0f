package app.core;

/** CardView's shadow constants: cos 45 degrees (the part of a corner radius a corner takes) and the shadow inset. */
public final class CardShadowMath {
    public static final double cornerFactor = Math.cos(Math.toRadians(45));
    public static int shadowInset;

    private CardShadowMath() {
    }
}

package app.core;

public abstract class Easings {

    /**
     * Control points (0.4, 0) and (0.2, 1) give a quick rise and a slow approach to 1.
     */
    public static final CubicBezierEasing FastOutSlowInEasing = new CubicBezierEasing(0.4f, 0f, 0.2f, 1f);
}

package app.core;

/** Screen density (Compose's Density): dp to pixels. */
public interface ScreenDensity {
    /** dp in whole pixels. */
    int roundToPx(float dp);
}

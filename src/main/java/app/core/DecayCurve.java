package app.core;

/** What a scroll or fling moves (Compose's ScrollScope): consume scrolls by a delta and returns the part used. */
public interface DecayCurve {
    float consume(float delta);
}

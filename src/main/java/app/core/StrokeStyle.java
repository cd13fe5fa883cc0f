package app.core;

/** The float range 0..end (a progress range). */
public final class StrokeStyle extends FloatRange {
    public StrokeStyle(float endInclusive) {
        super(endInclusive);
    }
}

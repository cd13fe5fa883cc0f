package app.core;

/** The scope a curved column scrolls in. */
public final class CurvedScrollableMeasureScope {
    public final CurvedLazyColumnState state;

    public CurvedScrollableMeasureScope(CurvedLazyColumnState state) {
        this.state = state;
    }
}

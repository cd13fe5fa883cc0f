package app.core;

/** A pager's measured layout: item size and spacing, padding, orientation, visible items, size, scope, density and constraints. */
public final class LazyMeasure {
    public final int itemSize;
    public final int spacing;
    public final int endPadding;
    public final Orientation orientation;
    public final int startPadding;
    public final int viewportEnd;
    public final int beyondViewportCount;
    public final RegionUri visibleItems;
    public final EmptyMeasureResult measureResult;
    public final ScopeHolder scope;
    public final DensityScope density;
    public final long constraints;

    public LazyMeasure(int itemSize, int spacing, int endPadding, Orientation orientation, int startPadding, int viewportEnd,
            int beyondViewportCount, RegionUri visibleItems, EmptyMeasureResult measureResult, ScopeHolder scope,
            DensityScope density, long constraints) {
        this.itemSize = itemSize;
        this.spacing = spacing;
        this.endPadding = endPadding;
        this.orientation = orientation;
        this.startPadding = startPadding;
        this.viewportEnd = viewportEnd;
        this.beyondViewportCount = beyondViewportCount;
        this.visibleItems = visibleItems;
        this.measureResult = measureResult;
        this.scope = scope;
        this.density = density;
        this.constraints = constraints;
    }

    /** The measured width in the high 32 bits and the height in the low. */
    public long packedSize() {
        return ((long) measureResult.width << 32) | (measureResult.height & 4294967295L);
    }
}

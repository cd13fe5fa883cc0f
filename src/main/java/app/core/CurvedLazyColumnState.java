package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/** The state of a curved (picker) column: selected index, item count, and pixels per item. */
public final class CurvedLazyColumnState {
    public final AtomicInteger scrollState = new AtomicInteger();
    public final int itemCount;
    public final float scale;

    public CurvedLazyColumnState(int itemCount, float scale) {
        this.itemCount = itemCount;
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public int getIndex() {
        return scrollState.get();
    }

    /** Wraps an index into 0..itemCount-1; the items repeat around. */
    public int normalize(int index) {
        return itemCount > 0 ? Math.floorMod(index, itemCount) : 0;
    }
}

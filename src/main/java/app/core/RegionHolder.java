package app.core;

import android.graphics.Region;

/** Holds an android.graphics.Region (kind 21: starts empty) that rectangles are set into. */
public final class RegionHolder {
    public final int kind;
    public final Object region = new Region();

    public RegionHolder(int kind) {
        this.kind = kind;
    }

    public boolean set(IntRect rect) {
        return ((Region) region).set(rect.left, rect.top, rect.right, rect.bottom);
    }
}

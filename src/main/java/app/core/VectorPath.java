package app.core;

import java.util.List;

/** One path of a vector image: its path commands and fill. */
public final class VectorPath {
    public final List pathData;
    public final Object fill;

    public VectorPath(List pathData, Object fill) {
        this.pathData = pathData;
        this.fill = fill;
    }
}

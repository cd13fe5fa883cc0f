package app.core;

/** How a lazy grid splits its width into columns: a fixed count, or as many as fit minSize dp. */
public final class GridCells {
    /** The fixed number of columns, or 0 for adaptive columns. */
    public final int count;
    /** The smallest column width in dp of adaptive columns. */
    public final float minSize;

    public GridCells(int count, float minSize) {
        this.count = count;
        this.minSize = minSize;
    }

    /** The number of columns in availableWidth dp with spacing dp between columns; at least 1. */
    public int columnCount(float availableWidth, float spacing) {
        if (count > 0) {
            return count;
        }
        return Math.max(1, (int) ((availableWidth + spacing) / (minSize + spacing)));
    }
}

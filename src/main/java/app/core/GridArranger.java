package app.core;

/** Places a lazy grid's columns: their spacing, and their positions from their sizes. */
public interface GridArranger {
    float getSpacing();

    void arrange(DensityScope density, int totalSize, int[] sizes, LayoutDirection direction, int[] positions);
}

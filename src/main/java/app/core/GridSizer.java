package app.core;

import java.util.List;

/** The cell sizes of a lazy grid's columns in the available space. */
public interface GridSizer {
    List computeSizes(DensityScope density, int availableSpace, float spacing);
}

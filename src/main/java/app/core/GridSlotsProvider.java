package app.core;

import kotlin.jvm.functions.Function1;

/** The column layout of a lazy grid, computed from the available width. */
public final class GridSlotsProvider {
    public final Function1 calculation;

    public GridSlotsProvider(Function1 calculation) {
        this.calculation = calculation;
    }

    public int columnCount(float availableWidth) {
        return ((Number) calculation.invoke(availableWidth)).intValue();
    }
}

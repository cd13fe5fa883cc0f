/*
 * Works out a lazy grid's column count for an available width. It passes the width and the
 * horizontal arrangement's spacing to GridCells.columnCount. Only kind 9 is handled; any other
 * kind throws IllegalStateException.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Grid slot calculations by kind; kind 9 gives the column count for an available width in dp. */
public final class GridCellsLambda implements Function1 {
    public final int kind;
    public final GridCells columns;
    public final HorizontalArrangement horizontalArrangement;

    public GridCellsLambda(int kind, GridCells columns, HorizontalArrangement horizontalArrangement) {
        this.kind = kind;
        this.columns = columns;
        this.horizontalArrangement = horizontalArrangement;
    }

    @Override
    public Object invoke(Object availableWidth) {
        switch (kind) {
            case 9:
                // For example, with count 0, minSize 100, spacing 8 and width 424, (424 + 8) /
                // (100 + 8) gives 4 columns.
                return columns.columnCount(((Number) availableWidth).floatValue(), LayoutSupport.spacingOf(horizontalArrangement));
            default:
                throw new IllegalStateException("Unknown grid calculation " + kind);
        }
    }
}

package app.core;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function1;

/** Formatting, geometry and lazy-grid helpers under the name the app's files call. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Guava's lenientFormat: each %s takes the next argument, extra arguments go in brackets. */
    public static String lenientFormat(String template, Object... args) {
        return AppHelpers.formatMessage(template, args);
    }

    /** The bounds of a modifier node's layout in root coordinates; empty when it has no layout. */
    public static FloatRect boundsInRootOf(Object node, boolean useMinimumTouchTarget, boolean clipBounds) {
        if (node instanceof LayoutCoordinates) {
            LayoutCoordinates coordinates = (LayoutCoordinates) node;
            return LayoutSupport.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, clipBounds);
        }
        return FloatRect.Zero;
    }

    /** A packed integer size (width, height ints) as a packed float size. */
    public static long toSize(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /**
     * A lazy vertical grid (Compose's LazyGrid): content registers the cells on a GridContentScope,
     * and a grid node with the column count for the available width shows them all.
     */
    public static void LazyGrid(Modifier modifier, LazyGridState state, GridSlotsProvider slots, PaddingValues contentPadding,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, Function1 content,
            Composer composer, int changed, int changed1) {
        GridContentScope scope = new GridContentScope();
        content.invoke(scope);
        ComposeNode grid = new ComposeNode(ComposeNode.GRID);
        grid.columns = slots.columnCount(availableWidthDp(composer));
        Modifier gridModifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        if (contentPadding != null) {
            gridModifier = gridModifier.with("padding", contentPadding.toArray());
        }
        grid.modifier = gridModifier;
        composer.emit(grid, () -> scope.compose(composer));
    }

    /** The host's width in dp, or the screen's while the host is not laid out. */
    static float availableWidthDp(Composer composer) {
        if (composer.host == null) {
            return 360f;
        }
        DisplayMetrics metrics = composer.host.getResources().getDisplayMetrics();
        int width = composer.host.getWidth() > 0 ? composer.host.getWidth() : metrics.widthPixels;
        return width / metrics.density;
    }
}

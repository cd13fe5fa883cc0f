package app.core;

/** The scope children are placed in (Compose's Placeable.PlacementScope): the parent's width, direction and density. */
public final class PlaceScope {
    public final int parentWidth;
    public final LayoutDirection layoutDirection;
    public final float density;

    public PlaceScope(int parentWidth, LayoutDirection layoutDirection, float density) {
        this.parentWidth = parentWidth;
        this.layoutDirection = layoutDirection;
        this.density = density;
    }

    /** Places item at (x, y). */
    public static void place(PlaceScope scope, PlaceableItem item, int x, int y) {
        item.x = x;
        item.y = y;
    }

    /** Places item at (x, y), with x mirrored in a right-to-left layout. */
    public static void placeRelative(PlaceScope scope, PlaceableItem item, int x, int y) {
        int placedX = scope.layoutDirection == LayoutDirection.Rtl ? scope.parentWidth - item.width - x : x;
        place(scope, item, placedX, y);
    }
}

package app.core;

/** A measured child (Compose's Placeable): its size, its parent data and where it was placed. */
public final class PlaceableItem {
    public final int width;
    public final int height;
    public final Object parentData;
    public int x;
    public int y;

    public PlaceableItem(int width, int height, Object parentData) {
        this.width = width;
        this.height = height;
        this.parentData = parentData;
    }

    public Object getParentData() {
        return parentData;
    }
}

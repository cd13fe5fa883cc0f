package app.core;

/** The visible items of a layout: none in EMPTY. */
public final class RegionUri {
    public static final RegionUri EMPTY = new RegionUri(java.util.Collections.emptyList());

    public final java.util.List items;

    public RegionUri(java.util.List items) {
        this.items = items;
    }
}

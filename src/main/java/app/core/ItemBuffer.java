package app.core;

import java.util.ArrayList;

/**
 * Pairs an ItemSource with a mutable list of items that starts empty.
 */
public final class ItemBuffer {
    public final ArrayList items;
    public final ItemSource source;

    public ItemBuffer(ItemSource source) {
        this.source = source;
        this.items = new ArrayList();
    }
}

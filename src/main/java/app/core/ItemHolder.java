package app.core;

import java.util.List;

/** The entries of a text context menu, in order (ItemHolder2 values). */
public final class ItemHolder {
    public final List items;

    public ItemHolder(List items) {
        this.items = items;
    }
}

package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A lazy list's content type of the item at an index (kind 1: Compose's default, none, for any element of items). */
public final class ItemKeyProvider implements Function1 {
    public final List items;
    public final int kind;

    public ItemKeyProvider(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        items.get((Integer) index);
        return null;
    }
}

package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A lazy list's key of the item at an index (kind 3: keyOf of items' element there), as Compose's items(list, key) does. */
public final class ItemContentProvider implements Function1 {
    public final int kind;
    public final Function1 keyOf;
    public final List items;

    public ItemContentProvider(int kind, Function1 keyOf, List items) {
        this.kind = kind;
        this.keyOf = keyOf;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return keyOf.invoke(items.get((Integer) index));
    }
}

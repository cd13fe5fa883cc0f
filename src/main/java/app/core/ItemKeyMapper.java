package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A lazy list's item key (kind 13): the key that keySelector gives the item at an index of items. */
public final class ItemKeyMapper implements Function1 {
    public final int kind;
    public final Function1 keySelector;
    public final List items;

    public ItemKeyMapper(int kind, Function1 keySelector, List items) {
        this.kind = kind;
        this.keySelector = keySelector;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return keySelector.invoke(items.get((Integer) index));
    }
}

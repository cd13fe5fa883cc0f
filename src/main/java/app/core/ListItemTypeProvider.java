package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A lazy list's item content type (kind 11): every item of items has the same type, none (null). */
public final class ListItemTypeProvider implements Function1 {
    public final List items;
    public final int kind;

    public ListItemTypeProvider(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}

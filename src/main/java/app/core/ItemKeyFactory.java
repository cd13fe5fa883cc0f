package app.core;

import kotlin.jvm.functions.Function1;

/** A lazy list item's key from its value, chosen by kind. Kind 4: a channel's key, its id. */
public final class ItemKeyFactory implements Function1 {
    public final int kind;

    public ItemKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 4) {
            return ((Channel) item).id;
        }
        throw new IllegalStateException("No item key of kind " + kind);
    }
}

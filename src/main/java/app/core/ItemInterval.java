package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** One interval of lazy items: the key of each (by index in the interval; null for none) and their content. */
public final class ItemInterval {
    public final Function1 key;
    public final Function4 content;

    public ItemInterval(Function1 key, Function4 content) {
        this.key = key;
        this.content = content;
    }
}

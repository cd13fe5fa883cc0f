package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A lazy item's disposable effect (kind 20): when the item leaves, its cached index is dropped. */
public final class ItemCallback implements Function1 {
    public final LazyItemState state;
    public final int kind;

    public ItemCallback(LazyItemState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (DisposableEffectResult) () -> state.index = -1;
    }
}

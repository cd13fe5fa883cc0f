package app.core;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A key visitor over a {@link SetHolder}; kind 22 marks the keys that the applied set contains. */
public final class ObserverAction implements Function1 {
    public final int kind;
    public final Set applied;
    public final SetHolder holder;

    public ObserverAction(int kind, Set applied, SetHolder holder) {
        this.kind = kind;
        this.applied = applied;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object key) {
        if (applied.contains(key)) {
            holder.changed.add(key);
        }
        return Unit.INSTANCE;
    }
}

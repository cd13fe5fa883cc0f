package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns table versions (an int[] by table id) into the names of the watched tables that changed
 * since the last versions (kept in lastVersions) and emits them downstream; nothing is emitted
 * when none of them changed. The first versions only set the baseline.
 */
public final class InvalidationEmitter implements FlowCollector<Object> {
    private final Ref.ObjectRef<Object> lastVersions;
    private final FlowCollector<Object> downstream;
    private final String[] tableNames;
    private final int[] tableIds;

    public InvalidationEmitter(Ref.ObjectRef<Object> lastVersions, FlowCollector<Object> downstream, String[] tableNames, int[] tableIds) {
        this.lastVersions = lastVersions;
        this.downstream = downstream;
        this.tableNames = tableNames;
        this.tableIds = tableIds;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        int[] versions = (int[]) value;
        int[] previous = (int[]) lastVersions.element;
        lastVersions.element = versions.clone();
        if (previous == null) {
            return Unit.INSTANCE;
        }
        Set<String> changed = new LinkedHashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            int id = tableIds[i];
            if (previous[id] != versions[id]) {
                changed.add(tableNames[i]);
            }
        }
        if (changed.isEmpty()) {
            return Unit.INSTANCE;
        }
        return downstream.emit(changed, continuation);
    }
}

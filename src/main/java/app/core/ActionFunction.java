/*
 * Function object whose behaviour is chosen by kind. Kind 0 sets a layer's alpha from a numeric
 * state value minus a step per offset. Kind 1 schedules a run of prefetch requests starting at
 * offset. Any other kind inserts the target collection into the input list at offset.
 */
package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {
    public final int kind;
    public final int offset;
    public final Object target;

    public ActionFunction(int offset, int kind, Object target) {
        this.kind = kind;
        this.offset = offset;
        this.target = target;
    }

    /**
     * Fixes kind at 1, so this instance always takes the prefetch branch.
     */
    public ActionFunction(ItemLayoutConfig target, int offset) {
        this.kind = 1;
        this.target = target;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                StateValue stateValue = (StateValue) this.target;
                LayerScope layerScope = (LayerScope) input;
                layerScope.getClass();
                // Each offset step subtracts 0.12 before clamping to 0.34 through 1.0; a value of
                // 1.0 at offset 3 gives 0.64, and at offset 6 the 0.28 result is raised to 0.34.
                layerScope.setAlpha(Closeables.clamp(((Number) stateValue.getValue()).floatValue() - this.offset * 0.12f, 0.34f, 1.0f));
                return Unit.INSTANCE;
            case 1:
                ItemLayoutConfig itemLayoutConfig = (ItemLayoutConfig) this.target;
                PrefetchRequest request = (PrefetchRequest) input;
                Handle handle = itemLayoutConfig.handle;
                Snapshot snapshot = BitUtils.currentSnapshot();
                Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
                BitUtils.restore(snapshot, BitUtils.makeCurrent(snapshot), readObserver);
                handle.getClass();
                int i2 = request.count;
                // A count of -1 stands for the default of two items.
                int count = i2 == -1 ? 2 : i2;
                // Schedules consecutive indices offset to offset + count - 1; offset 10 with count
                // -1 schedules 10 and 11.
                for (int i3 = 0; i3 < count; i3++) {
                    request.schedule(this.offset + i3);
                }
                return Unit.INSTANCE;
            default:
                // Returns the Boolean from List.addAll rather than Unit, and throws if offset is
                // out of the list's range.
                return ((List) input).addAll(this.offset, (Collection) this.target);
        }
    }
}

/*
 * Collects flow elements into a shared ValueHolder: modes 0 and 1 store the first value and throw
 * EarlyExit to stop collection at once, while any other mode expects exactly one element.
 */
package app.core;

public final class SingleValueCollector implements ElementCollector {
    public final int mode;
    public final ValueHolder holder;

    public SingleValueCollector(ValueHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, TaskContinuation continuation) {
        switch (this.mode) {
            case 0: {
                this.holder.value = value;
                throw new EarlyExit(this);
            }
            case 1: {
                this.holder.value = value;
                throw new EarlyExit(this);
            }
            default: {
                Object result = null;
                // The holder must start at Utils.NULL_MARKER; the first value replaces it and
                // returns Unit, while any later value leaves the first in place, calls
                // Logger2.error and returns null.
                if (this.holder.value == Utils.NULL_MARKER) {
                    this.holder.value = value;
                    result = UnitValue.INSTANCE;
                    return result;
                } else {
                    Logger2.error("Flow has more than one element");
                    return result;
                }
            }
        }
    }
}

/*
 * Wraps a deferred zero-argument action whose behavior is picked by kind each time invoke runs.
 * Kind 0 runs a stored Function0, kind 1 emits through a FlowHolder's flow reference, and any
 * other kind calls a Function1 with the negated flag. The flag gates kinds 0 and 1. Every branch
 * returns le5.a.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction2 implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public DeferredAction2(int kind, Object target, boolean flag) {
        this.kind = kind;

        this.flag = flag;
        this.target = target;
    }

    /**
     * Fixes kind at 2, so invoke always takes the default branch and passes !flag to the function.
     */
    public DeferredAction2(Function1 target, boolean flag) {
        this.kind = 2;

        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        le5 unit = le5.a;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0: {
                if (flag) {
                    ((Function0)target).invoke();
                }
                return unit;
            }
            case 1: {
                if (flag) {
                    FlowRef ref = ((FlowHolder)target).flowRef();
                    // A missing flow reference turns this branch into a no-op.
                    if (ref != null) {
                        ((FlowAlt)ref).emit(unit);
                    }
                }
                return unit;
            }
            default: {
                ((Function1)target).invoke(!flag);
                return unit;
            }
        }
    }
}

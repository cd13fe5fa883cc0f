/*
 * Flow collector that stores each emitted value into a shared AtomicReference, where its holder
 * can read the latest value. Equality and hash come from a bound reference to that reference's set
 * method, which is rebuilt on each call.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceCollector implements FlowCollector, FunctionDelegateProvider {

    public final AtomicReference reference;

    public AtomicReferenceCollector(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        // The cast throws ClassCastException for a value that is not a CollectedValue, and
        // emission completes at once with Unit.
        this.reference.set((CollectedValue) obj);
        return Unit.INSTANCE;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof FlowCollector) && (obj instanceof FunctionDelegateProvider)) {
            return ObjectUtils.areEqual(getFunctionDelegate(), ((FunctionDelegateProvider) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return new BoundMethodReference(2, 4, AtomicReference.class, this.reference, "set", "set(Ljava/lang/Object;)V");
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
